/*
 * Describes the TemplateInfo entity to ObjectBox: its entity and DB names, entity id 4,
 * per-property metadata, the cursor factory and the id reader. TemplateInfoCursor uses the
 * Property constants for property ids, and queries use them for conditions. The EntityInfo methods
 * expose the same constants through __ALL_PROPERTIES and __ID_PROPERTY. Static fields initialise
 * in textual order, so __INSTANCE must stay above the Property constants; otherwise they would
 * capture null.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdGetter;

/**
 * Properties for entity "TemplateInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TemplateInfo_ implements EntityInfo<TemplateInfo> {

    public static final String __ENTITY_NAME = "TemplateInfo";

    public static final String __DB_NAME = "TemplateInfo";
    public static final int __ENTITY_ID = 4;
    public static final Class<TemplateInfo> __ENTITY_CLASS = TemplateInfo.class;
    public static final CursorFactory<TemplateInfo> __CURSOR_FACTORY = new TemplateInfoCursor.Factory();
    public static final TemplateInfoIdGetter __ID_GETTER = new TemplateInfoIdGetter();
    public static final TemplateInfo_ __INSTANCE = new TemplateInfo_();
    /**
     * Arguments are the position in __ALL_PROPERTIES, the model property id, the Java type and the
     * name. For id they also include the flag marking it as the primary key and its DB name.
     */
    public static final Property<TemplateInfo> id = new Property<>(__INSTANCE, 0, 12, long.class, "id", true, "id");
    public static final Property<TemplateInfo> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public static final Property<TemplateInfo> code = new Property<>(__INSTANCE, 2, 3, String.class, "code");
    public static final Property<TemplateInfo> uid = new Property<>(__INSTANCE, 3, 4, String.class, "uid");
    public static final Property<TemplateInfo> videoRatio = new Property<>(__INSTANCE, 4, 5, String.class, "videoRatio");
    public static final Property<TemplateInfo> imageUrl = new Property<>(__INSTANCE, 5, 6, String.class, "imageUrl");
    public static final Property<TemplateInfo> description = new Property<>(__INSTANCE, 6, 7, String.class, "description");
    public static final Property<TemplateInfo> videoResUrl = new Property<>(__INSTANCE, 7, 8, String.class, "videoResUrl");
    public static final Property<TemplateInfo> templateId = new Property<>(__INSTANCE, 8, 9, int.class, "templateId");
    public static final Property<TemplateInfo> packageUrl = new Property<>(__INSTANCE, 9, 10, String.class, "packageUrl");
    public static final Property<TemplateInfo> packageSize = new Property<>(__INSTANCE, 10, 11, long.class, "packageSize");
    /**
     * packageMd5 has property id 15 while its position is 11, so ids do not follow positions.
     * TemplateInfoCursor reads packageMd5.id rather than assuming a sequence, so it picks up
     * whatever id is set here.
     */
    public static final Property<TemplateInfo> packageMd5 = new Property<>(__INSTANCE, 11, 15, String.class, "packageMd5");

    public static final Property<TemplateInfo> resImageNum = new Property<>(__INSTANCE, 12, 13, int.class, "resImageNum");
    public static final Property<TemplateInfo> minResImageNum = new Property<>(__INSTANCE, 13, 14, int.class, "minResImageNum");
    /**
     * Array order must match each property's first constructor argument; for example, resImageNum
     * is at index 12 and declares 12.
     */
    public static final Property<TemplateInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            code,
            uid,
            videoRatio,
            imageUrl,
            description,
            videoResUrl,
            templateId,
            packageUrl,
            packageSize,
            packageMd5,
            resImageNum,
            minResImageNum
    };
    public static final Property<TemplateInfo> __ID_PROPERTY = id;

    @Override
    public Property<TemplateInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<TemplateInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TemplateInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TemplateInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TemplateInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the ID of a TemplateInfo entity.
     */
    public static final class TemplateInfoIdGetter implements IdGetter<TemplateInfo> {
        @Override
        public long getId(TemplateInfo object) {
            return object.id;
        }
    }
}
