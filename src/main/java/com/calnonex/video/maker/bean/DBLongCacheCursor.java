/*
 * ObjectBox cursor for DBLongCache entities, created per transaction by the nested Factory. put
 * sends id, key and value in one collect313311 call and returns the id the store settles on.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;

public final class DBLongCacheCursor extends Cursor<DBLongCache> {
   private static final DBLongCache_.DBLongCacheIdGetter ID_GETTER = DBLongCache_.__ID_GETTER;
   private static final int __ID_key;
   private static final int __ID_value;

   @Override
   public final long getId(DBLongCache entity) {
      return ID_GETTER.getId(entity);
   }

   public DBLongCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, DBLongCache_.__INSTANCE, boxStore);
   }

   @Override
   public final long put(DBLongCache entity) {
      String key = entity.key;
      int __id2 = key != null ? __ID_key : 0;
      // value takes the first long slot under property id 3 and is always written; an entity id of
      // zero asks the store for a new one.
      long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id2, key, 0, null, 0, null, 0, null, __ID_value, entity.value, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
      // Writing the id back makes a later put of the same object update its row.
      entity.setId(__assignedId);
      return __assignedId;
   }

   static {
      __ID_key = DBLongCache_.key.id;
      __ID_value = DBLongCache_.value.id;
   }

   public static final class Factory implements CursorFactory<DBLongCache> {
      @Override
      public Cursor<DBLongCache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
         return new DBLongCacheCursor(tx, cursor, boxStore);
      }
   }
}
