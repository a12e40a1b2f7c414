/*
 * Writes TemplateInfo entities into an ObjectBox store through a cursor bound to one transaction.
 * The property ids come from the Property constants in TemplateInfo_, and the store gets this
 * cursor from the Factory registered there. put streams the entity's fields in three chained
 * native collect calls, and only the last call stores the entity, returning its id.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;

public final class TemplateInfoCursor extends Cursor<TemplateInfo> {
    public final static TemplateInfo_.TemplateInfoIdGetter ID_GETTER = TemplateInfo_.__ID_GETTER;

    public final static int __ID_title = TemplateInfo_.title.id;
    public final static int __ID_code = TemplateInfo_.code.id;
    public final static int __ID_uid = TemplateInfo_.uid.id;
    public final static int __ID_videoRatio = TemplateInfo_.videoRatio.id;
    public final static int __ID_imageUrl = TemplateInfo_.imageUrl.id;
    public final static int __ID_description = TemplateInfo_.description.id;
    public final static int __ID_videoResUrl = TemplateInfo_.videoResUrl.id;
    public final static int __ID_templateId = TemplateInfo_.templateId.id;
    public final static int __ID_packageUrl = TemplateInfo_.packageUrl.id;
    public final static int __ID_packageSize = TemplateInfo_.packageSize.id;
    public final static int __ID_packageMd5 = TemplateInfo_.packageMd5.id;
    public final static int __ID_resImageNum = TemplateInfo_.resImageNum.id;
    public final static int __ID_minResImageNum = TemplateInfo_.minResImageNum.id;

    /**
     * Passes TemplateInfo_.__INSTANCE so the base cursor knows this entity's property layout.
     */
    public TemplateInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TemplateInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TemplateInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID after the put.
     */
    @Override
    public final long put(TemplateInfo entity) {
        String title = entity.getTitle();
        // A null String is paired with property id 0 instead of its real id, which marks the slot
        // as unused, the same way the 0, null pairs pad the final call. As a result, null fields
        // are not written.
        int __id1 = title != null ? __ID_title : 0;
        String code = entity.getCode();
        int __id2 = code != null ? __ID_code : 0;
        String uid = entity.getUid();
        int __id3 = uid != null ? __ID_uid : 0;
        String videoRatio = entity.getVideoRatio();
        int __id4 = videoRatio != null ? __ID_videoRatio : 0;
        String imageUrl = entity.getImageUrl();
        int __id5 = imageUrl != null ? __ID_imageUrl : 0;
        String description = entity.getDescription();
        int __id6 = description != null ? __ID_description : 0;
        String videoResUrl = entity.getVideoResUrl();
        int __id7 = videoResUrl != null ? __ID_videoResUrl : 0;
        String packageUrl = entity.getPackageUrl();
        int __id10 = packageUrl != null ? __ID_packageUrl : 0;
        String packageMd5 = entity.getPackageMd5();
        int __id12 = packageMd5 != null ? __ID_packageMd5 : 0;

        // flags: 1 = first part of the put, 0 = middle part, 2 = completing part
        collect400000(cursor, 0, 1,
                __id1, title, __id2, code, __id3, uid,
                __id4, videoRatio);

        // The middle call (flag 0) carries the next four strings, because each collect call has a
        // fixed number of string slots.
        collect400000(cursor, 0, 0,
                __id5, imageUrl, __id6, description, __id7, videoResUrl, __id10, packageUrl);

        // The completing call (flag 2) takes packageMd5 and fills its other slots with 0 ids, then
        // passes the long and int properties by their ids. The returned id is stored back into
        // entity.id, so after put the caller's object carries the id the store assigned.
        entity.id = collect313311(cursor, entity.id, 2,
                __id12, packageMd5, 0, null, 0, null, 0, null,
                 __ID_packageSize, entity.getPackageSize(), __ID_templateId, entity.getTemplateId(),
                 __ID_resImageNum, entity.getResImageNum(),
                __ID_minResImageNum, entity.getMinResImageNum(), 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        return entity.id;
    }

    /**
     * The store reaches this through TemplateInfo_.__CURSOR_FACTORY to get a cursor tied to a
     * given transaction and native cursor handle.
     */
    public static final class Factory implements CursorFactory<TemplateInfo> {
        @Override
        public Cursor<TemplateInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TemplateInfoCursor(tx, cursor, boxStore);
        }
    }
}
