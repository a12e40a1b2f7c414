/*
 * ObjectBox cursor for DBStringCache entities, made by the nested Factory for each transaction.
 * put writes the key and value strings with one collect313311 call and copies the returned id back
 * onto the entity.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.CursorFactory;

public final class DBStringCacheCursor extends Cursor<DBStringCache> {
   private static final DBStringCache_.DBStringCacheIdGetter ID_GETTER = DBStringCache_.__ID_GETTER;
   private static final int __ID_key;
   private static final int __ID_value;

   @Override
   public final long getId(DBStringCache entity) {
      return ID_GETTER.getId(entity);
   }

   public DBStringCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, DBStringCache_.__INSTANCE, boxStore);
   }

   @Override
   public final long put(DBStringCache entity) {
      String key = entity.key;
      int __id2 = key != null ? __ID_key : 0;
      String value = entity.value;
      // Unlike the long and float caches, value is a reference here, so a null value gets slot id
      // 0 and is skipped just like a null key; non-null strings go under id 2 for key and id 3 for
      // value.
      int __id3 = value != null ? __ID_value : 0;
      long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id2, key, __id3, value, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
      entity.setId(__assignedId);
      return __assignedId;
   }

   static {
      __ID_key = DBStringCache_.key.id;
      __ID_value = DBStringCache_.value.id;
   }

   public static final class Factory implements CursorFactory<DBStringCache> {
      @Override
      public Cursor<DBStringCache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
         return new DBStringCacheCursor(tx, cursor, boxStore);
      }
   }
}
