/*
 * Describes the LikeVideoUid entity to ObjectBox: its three properties, entity name and number,
 * cursor factory and id getter, held in static fields and returned by the EntityInfo methods.
 * __INSTANCE is created before the static blocks run, so each Property gets a live instance.
 * __ALL_PROPERTIES and __ID_PROPERTY are set only after the properties exist.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdGetter;

/**
 * Properties for entity "LikeVideoUid". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LikeVideoUid_ implements EntityInfo<LikeVideoUid> {

    @SuppressWarnings("NullableProblems")
    public static final Property<LikeVideoUid> id;
    @SuppressWarnings("NullableProblems")
    public static final Property<LikeVideoUid> videoUid;
    @SuppressWarnings("NullableProblems")
    public static final Property<LikeVideoUid> userId;
    public static final Class<LikeVideoUid> __ENTITY_CLASS = LikeVideoUid.class;
    public static final String __DB_NAME = "LikeVideoUid";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "LikeVideoUid";
    public static final Property<LikeVideoUid>[] __ALL_PROPERTIES;
    public static final Property<LikeVideoUid> __ID_PROPERTY;
    public static final LikeVideoUid_ __INSTANCE = new LikeVideoUid_();

    public static final CursorFactory<LikeVideoUid> __CURSOR_FACTORY = new LikeVideoUidCursor.Factory();

    public static final LikeVideoUidIdGetter __ID_GETTER = new LikeVideoUidIdGetter();

    static {
        // The true flag marks id as the id property, which __ID_PROPERTY also points to.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        videoUid = new Property<>(__INSTANCE, 1, 2, String.class, "videoUid");
        userId = new Property<>(__INSTANCE, 2, 3, String.class, "userId");
    }

    static {
        // Order follows the index each Property was given above.
        __ALL_PROPERTIES = new Property[]{id, videoUid, userId};
        __ID_PROPERTY = id;
    }

    @Override
    public Property<LikeVideoUid>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<LikeVideoUid> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LikeVideoUid> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LikeVideoUid> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LikeVideoUid> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        // A literal that must stay equal to __ENTITY_NAME.
        return "LikeVideoUid";
    }

    @Override
    public int getEntityId() {
        // A literal that must stay equal to __ENTITY_ID.
        return 9;
    }

    public static final class LikeVideoUidIdGetter implements IdGetter<LikeVideoUid> {
        public long getId(LikeVideoUid object) {
            // Reads the public id field; 0 means the object has not been put yet.
            return object.id;
        }
    }
}
