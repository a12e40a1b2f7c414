/*
 * Writes HomeDataResult objects into the ObjectBox store. put gathers msg, the JSON form of items
 * and code, passes them with the entity id to the native collect call, then stores the returned id
 * on the entity. The nested Factory is what HomeDataResult_ hands to ObjectBox to create this
 * cursor inside a transaction.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import unnamed.CursorFactory;

/**
 * ObjectBox Cursor: HomeDataResult.
 */
public final class HomeDataResultCursor extends Cursor<HomeDataResult> {
    private static final HomeDataResult_.HomeDataResultIdGetter ID_GETTER = HomeDataResult_.__ID_GETTER;

    /**
     * One converter per cursor instance, reused on every put to turn items into JSON before
     * writing.
     */
    private final HomeDataResult.ItemsConvert itemsConverter = new HomeDataResult.ItemsConvert();
    /**
     * Property ids are read once from HomeDataResult_, so they always match the ids declared
     * there.
     */
    private static final int __ID_code = HomeDataResult_.code.id;
    private static final int __ID_msg = HomeDataResult_.msg.id;
    private static final int __ID_items = HomeDataResult_.items.id;

    public HomeDataResultCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeDataResult_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HomeDataResult entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HomeDataResult entity) {
        String msg = entity.getMsg();
        // A null msg gets property id 0, so its slot is left out of the record instead of holding
        // a value.
        int __id3 = msg != null ? __ID_msg : 0;
        List<HomeDataItemInfo> items = entity.getItems();
        int __id4 = items != null ? __ID_items : 0;
        // The JSON conversion runs only when items is non-null; otherwise null goes in a slot with
        // id 0.
        String items2 = __id4 != 0 ? itemsConverter.convertToDatabaseValue(items) : null;
        int code = entity.getCode();
        // code is a primitive int and always has its id set, so a code of 0 is stored as a real
        // value.
        int __id2 = __ID_code;
        long id = collect313311(cursor, entity.id, 3,
                __id3, msg, __id4, items2, 0, null, 0, null, __id2, code, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);
        // Writing the id back makes a later put of the same object update this record instead of
        // adding another.
        entity.id = id;
        return id;
    }

    /**
     * A factory to create HomeDataResultCursor instances.
     */
    public static final class Factory implements CursorFactory<HomeDataResult> {
        @Override
        public Cursor<HomeDataResult> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HomeDataResultCursor(tx, cursor, boxStore);
        }
    }
}
