/*
 * Writes UploadVideoInfo objects into an ObjectBox store. put reads each field and pairs it with
 * its property id taken from UploadVideoInfo_. It passes those pairs to two native collect calls,
 * the second of which returns the id the store assigned. Factory lets the store create a cursor
 * for a given transaction and native cursor handle.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;

public final class UploadVideoInfoCursor extends Cursor<UploadVideoInfo> {
    private final static UploadVideoInfo_.UploadVideoInfoIdGetter ID_GETTER = UploadVideoInfo_.__ID_GETTER;
    /**
     * Property ids are cached once from UploadVideoInfo_; reading them triggers that class's
     * static setup, so its property fields exist by then.
     */
    private final static int __ID_uploadState = UploadVideoInfo_.uploadState.id;
    private final static int __ID_publishVideoUrl = UploadVideoInfo_.publishVideoUrl.id;
    private final static int __ID_publiseImgUrl = UploadVideoInfo_.publiseImgUrl.id;
    private final static int __ID_videoFilePath = UploadVideoInfo_.videoFilePath.id;
    private final static int __ID_pickImgPath = UploadVideoInfo_.pickImgPath.id;
    private final static int __ID_loginUserId = UploadVideoInfo_.loginUserId.id;
    private final static int __ID_videoInfo = UploadVideoInfo_.videoInfo.id;
    /**
     * One converter per cursor, reused for every put.
     */
    private final UploadVideoInfo.VideoInfoConvert videoInfoConverter = new UploadVideoInfo.VideoInfoConvert();

    public UploadVideoInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UploadVideoInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UploadVideoInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public final long put(UploadVideoInfo entity) {
        String publishVideoUrl = entity.getPublishVideoUrl();
        // A null string is passed with id 0 instead of its property id; every nullable field below
        // follows the same pattern.
        int __id2 = publishVideoUrl != null ? __ID_publishVideoUrl : 0;
        String publiseImgUrl = entity.getPubliseImgUrl();
        int __id3 = publiseImgUrl != null ? __ID_publiseImgUrl : 0;
        String videoFilePath = entity.getVideoFilePath();
        int __id4 = videoFilePath != null ? __ID_videoFilePath : 0;
        String pickImgPath = entity.getPickImgPath();
        int __id5 = pickImgPath != null ? __ID_pickImgPath : 0;

        // The first call passes id 0 and flag 1, and its return value is ignored; it carries the
        // four path and URL strings.
        collect400000(cursor, 0, 1,
                __id2, publishVideoUrl, __id3, publiseImgUrl, __id4, videoFilePath, __id5, pickImgPath);

        String loginUserId = entity.loginUserId;
        int __id7 = loginUserId != null ? __ID_loginUserId : 0;
        VideoInfo videoInfo = entity.getVideoInfo();
        int __id8 = videoInfo != null ? __ID_videoInfo : 0;

        // The second call passes entity.id and flag 2 and returns the assigned id; ObjectBox
        // treats an id of 0 as a new object. Unused slots are padded with id 0 and null or zero
        // values, and uploadState goes in an int slot.
        long __assignedId = collect313311(cursor, entity.id, 2,
                __id7, loginUserId, __id8, __id8 != 0 ? videoInfoConverter.convertToDatabaseValue(videoInfo) : null, 0, null, 0, null,
                __ID_uploadState, entity.getUploadState(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a later put of the same object updates that record instead of
        // inserting another.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Held as UploadVideoInfo_.__CURSOR_FACTORY; each call wraps the given transaction and native
     * cursor handle in a new cursor.
     */
    public static final class Factory implements CursorFactory<UploadVideoInfo> {
        @Override
        public Cursor<UploadVideoInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UploadVideoInfoCursor(tx, cursor, boxStore);
        }
    }
}
