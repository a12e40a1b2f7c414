/*
 * Writes DBFloatCache entities into an ObjectBox store. DBFloatCache_ hands the nested Factory to
 * ObjectBox to build one cursor per transaction. put packs key and value into one collect313311
 * call, using the property ids the static block reads from DBFloatCache_.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;

public final class DBFloatCacheCursor extends Cursor<DBFloatCache> {
   private static final DBFloatCache_.DBFloatCacheIdGetter ID_GETTER = DBFloatCache_.__ID_GETTER;
   private static final int __ID_key;
   private static final int __ID_value;

   @Override
   public final long getId(DBFloatCache entity) {
      return ID_GETTER.getId(entity);
   }

   public DBFloatCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, DBFloatCache_.__INSTANCE, boxStore);
   }

   @Override
   public final long put(DBFloatCache entity) {
      String key = entity.key;
      // Passing property id 0 leaves a slot unused, so a null key is left out of the write;
      // otherwise key goes under id 2.
      int __id2 = key != null ? __ID_key : 0;
      // value fills the float slot under id 3 and is always written, since a float cannot be null;
      // all other slots pass id 0.
      long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id2, key, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __ID_value, entity.value, 0, 0.0);
      entity.setId(__assignedId);
      return __assignedId;
   }

   static {
      __ID_key = DBFloatCache_.key.id;
      __ID_value = DBFloatCache_.value.id;
   }

   public static final class Factory implements CursorFactory<DBFloatCache> {
      @Override
      public Cursor<DBFloatCache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
         return new DBFloatCacheCursor(tx, cursor, boxStore);
      }
   }
}
