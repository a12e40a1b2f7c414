/*
 * Entity metadata for DBStringCache, entity id 3, giving ObjectBox its names, property list,
 * cursor factory and id getter. Both key and value are String properties, and DBStringCacheCursor
 * takes their property ids from the key and value fields set in the static block.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdGetter;

public final class DBStringCache_ implements EntityInfo<DBStringCache> {
    public static final String __DB_NAME = "DBStringCache";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "DBStringCache";
    public static final Class<DBStringCache> __ENTITY_CLASS = DBStringCache.class;
    public static final CursorFactory<DBStringCache> __CURSOR_FACTORY = new DBStringCacheCursor.Factory();
    public static final DBStringCacheIdGetter __ID_GETTER = new DBStringCacheIdGetter();
    /**
     * Must precede the static block: each Property is constructed with __INSTANCE as its owner,
     * and static fields run in source order.
     */
    public static final DBStringCache_ __INSTANCE = new DBStringCache_();
    public static final Property<DBStringCache> id;
    public static final Property<DBStringCache> key;
    public static final Property<DBStringCache> value;
    public static final Property<DBStringCache>[] __ALL_PROPERTIES;
    public static final Property<DBStringCache> __ID_PROPERTY;

    static {
        // Ordinals 0 to 2 match the order of __ALL_PROPERTIES, while the third argument gives the
        // property ids 1, 2 and 3 that cursors use.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
        value = new Property<>(__INSTANCE, 2, 3, String.class, "value");
        __ALL_PROPERTIES = new Property[]{id, key, value};
        __ID_PROPERTY = id;
    }

    @Override
    public Property<DBStringCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DBStringCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DBStringCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<DBStringCache> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<DBStringCache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // These literal returns repeat __DB_NAME and __ENTITY_ID, so each pair must be changed
        // together.
        return "DBStringCache";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    public String getEntityName() {
        return "DBStringCache";
    }

    public static final class DBStringCacheIdGetter implements IdGetter<DBStringCache> {
        @Override
        public long getId(DBStringCache entity) {
            return entity.getId();
        }
    }
}
