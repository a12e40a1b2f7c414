/*
 * Static ObjectBox metadata for UploadVideoInfo: entity id, names, class, cursor factory, id
 * getter and one Property per stored field. The instance methods only return these constants.
 * MyObjectBox.builder registers __INSTANCE, which lets the store reach the cursor factory and the
 * properties.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdGetter;

public final class UploadVideoInfo_ implements EntityInfo<UploadVideoInfo> {

    public static final String __DB_NAME = "UploadVideoInfo";
    /**
     * Equals getModel's lastEntityId of 10 in MyObjectBox.
     */
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "UploadVideoInfo";
    public static final Class<UploadVideoInfo> __ENTITY_CLASS = UploadVideoInfo.class;
    public static final CursorFactory<UploadVideoInfo> __CURSOR_FACTORY = new UploadVideoInfoCursor.Factory();
    public static final UploadVideoInfoIdGetter __ID_GETTER = new UploadVideoInfoIdGetter();
    /**
     * Must stay above the Property fields. Static fields initialize in textual order, and each
     * Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public static final UploadVideoInfo_ __INSTANCE = new UploadVideoInfo_();
    /**
     * After the entity come the property's position in __ALL_PROPERTIES and its property id. The
     * ids must match MyObjectBox's setId values: videoFilePath sits at position 4 with id 6, and
     * videoInfo at position 7 with id 5.
     */
    public static final Property<UploadVideoInfo> id = new Property<>( UploadVideoInfo_.__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<UploadVideoInfo> uploadState = new Property<>( UploadVideoInfo_.__INSTANCE, 1, 2, int.class, "uploadState");
    public static final Property<UploadVideoInfo> publishVideoUrl = new Property<>( UploadVideoInfo_.__INSTANCE, 2, 3, String.class, "publishVideoUrl");
    public static final Property<UploadVideoInfo> publiseImgUrl = new Property<>( UploadVideoInfo_.__INSTANCE, 3, 4, String.class, "publiseImgUrl");
    public static final Property<UploadVideoInfo> videoFilePath = new Property<>( UploadVideoInfo_.__INSTANCE, 4, 6, String.class, "videoFilePath");
    public static final Property<UploadVideoInfo> pickImgPath = new Property<>( UploadVideoInfo_.__INSTANCE, 5, 7, String.class, "pickImgPath");
    public static final Property<UploadVideoInfo> loginUserId = new Property<>( UploadVideoInfo_.__INSTANCE, 6, 8, String.class, "loginUserId");
    /**
     * Declared with String.class plus the converter class and VideoInfo.class, so the stored value
     * is the converter's string while the entity field holds a VideoInfo.
     */
    public static final Property<UploadVideoInfo> videoInfo = new Property<>( UploadVideoInfo_.__INSTANCE, 7, 5, String.class, "videoInfo", false, "videoInfo", UploadVideoInfo.VideoInfoConvert.class, VideoInfo.class);
    @SuppressWarnings("unchecked")
    public static final Property<UploadVideoInfo>[] __ALL_PROPERTIES = new Property[]{ id, uploadState, publishVideoUrl, publiseImgUrl, videoFilePath, pickImgPath, loginUserId, videoInfo };
    public static final Property<UploadVideoInfo> __ID_PROPERTY = id;

    @Override
    public Property<UploadVideoInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UploadVideoInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UploadVideoInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<UploadVideoInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UploadVideoInfo> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the public id field directly; UploadVideoInfoCursor.getId goes through this getter.
     */
    public static final class UploadVideoInfoIdGetter implements IdGetter<UploadVideoInfo> {
        @Override
        public long getId(UploadVideoInfo object) {
            return object.id;
        }
    }
}
