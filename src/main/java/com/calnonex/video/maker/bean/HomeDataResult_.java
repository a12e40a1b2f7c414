/*
 * Describes the HomeDataResult entity to ObjectBox: one Property per stored field (id, code, msg,
 * items), the entity name and number, the cursor factory and the id getter. All of these are held
 * in static fields and returned by the EntityInfo methods. Static initialisation runs top to
 * bottom, so __INSTANCE exists before the static blocks pass it to each Property, and
 * __ALL_PROPERTIES is filled only after every property is built.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.List;

import unnamed.CursorFactory;
import unnamed.IdGetter;

/**
 * Properties for entity "HomeDataResult". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HomeDataResult_ implements EntityInfo<HomeDataResult> {

    @SuppressWarnings("NullableProblems")
    public static final Property<HomeDataResult> id;
    @SuppressWarnings("NullableProblems")
    public static final Property<HomeDataResult> code;
    @SuppressWarnings("NullableProblems")
    public static final Property<HomeDataResult> msg;
    @SuppressWarnings("NullableProblems")
    public static final Property<HomeDataResult> items;
    /**
     * These constants are what the EntityInfo overrides below return, so changing one changes what
     * ObjectBox sees for this entity.
     */
    public static final Class<HomeDataResult> __ENTITY_CLASS = HomeDataResult.class;
    public static final String __DB_NAME = "HomeDataResult";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "HomeDataResult";
    public static final Property<HomeDataResult>[] __ALL_PROPERTIES;
    public static final Property<HomeDataResult> __ID_PROPERTY;
    public static final HomeDataResult_ __INSTANCE = new HomeDataResult_();

    public static final CursorFactory<HomeDataResult> __CURSOR_FACTORY = new HomeDataResultCursor.Factory();

    public static final HomeDataResultIdGetter __ID_GETTER = new HomeDataResultIdGetter();

    static {
        // The true flag marks id as the entity's id property, which is also stored in
        // __ID_PROPERTY below.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        code = new Property<>(__INSTANCE, 1, 2, int.class, "code");
        msg = new Property<>(__INSTANCE, 2, 3, String.class, "msg");
        // items is stored as String but declared with ItemsConvert and List, matching the @Convert
        // on HomeDataResult.items.
        items = new Property<>(__INSTANCE, 3, 4, String.class, "items", false, "items", HomeDataResult.ItemsConvert.class, List.class);
    }

    static {
        // Listed in the same order as the index each Property was given above.
        __ALL_PROPERTIES = new Property[]{id, code, msg, items};
        __ID_PROPERTY = id;
    }

    @Override
    public Property<HomeDataResult>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<HomeDataResult> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HomeDataResult> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HomeDataResult> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HomeDataResult> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        // Returns a literal, not __ENTITY_NAME; the two must stay equal.
        return "HomeDataResult";
    }

    @Override
    public int getEntityId() {
        // Returns a literal, not __ENTITY_ID; keep both in step if either changes.
        return 7;
    }

    public static final class HomeDataResultIdGetter implements IdGetter<HomeDataResult> {
        public long getId(HomeDataResult object) {
            // Reads the public id field directly; 0 means the object has not yet been put.
            return object.id;
        }
    }
}
