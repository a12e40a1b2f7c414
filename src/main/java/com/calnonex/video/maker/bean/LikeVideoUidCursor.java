/*
 * Writes LikeVideoUid records into the ObjectBox store. put reads both strings, gives a null one
 * property id 0 so it is left out, passes them with the entity id to the native collect call, and
 * writes the returned id back. The nested Factory is what LikeVideoUid_ hands to ObjectBox to
 * build this cursor inside a transaction.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;

/**
 * ObjectBox Cursor: LikeVideoUid.
 */
public final class LikeVideoUidCursor extends Cursor<LikeVideoUid> {
    private static final LikeVideoUid_.LikeVideoUidIdGetter ID_GETTER = LikeVideoUid_.__ID_GETTER;

    /**
     * Looked up once from LikeVideoUid_, so the ids written here always match the declared
     * properties.
     */
    private static final int __ID_videoUid = LikeVideoUid_.videoUid.id;
    private static final int __ID_userId = LikeVideoUid_.userId.id;

    public LikeVideoUidCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LikeVideoUid_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LikeVideoUid entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LikeVideoUid entity) {
        String videoUid = entity.getVideoUid();
        // A null videoUid gets id 0, so the record is written without that property.
        int __id2 = videoUid != null ? __ID_videoUid : 0;
        String userId = entity.getUserId();
        // userId follows the same rule: when it is null, only videoUid (if set) is written.
        int __id3 = userId != null ? __ID_userId : 0;
        long id = collect313311(cursor, entity.id, 3,
                __id2, videoUid, __id3, userId, 0, null, 0, null, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);
        // After this the entity holds the store's id, so putting it again updates the same record
        // instead of adding one.
        entity.id = id;
        return id;
    }

    /**
     * A factory to create LikeVideoUidCursor instances.
     */
    public static final class Factory implements CursorFactory<LikeVideoUid> {
        @Override
        public Cursor<LikeVideoUid> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LikeVideoUidCursor(tx, cursor, boxStore);
        }
    }
}
