/*
 * Describes the DBFloatCache entity to ObjectBox: its names, entity id 1, three properties, and
 * the factory and id getter used to build cursors and read ids. DBFloatCacheCursor reads its key
 * and value property ids from here, and both getId paths end at DBFloatCache.getId.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdGetter;

public final class DBFloatCache_ implements EntityInfo<DBFloatCache> {
    public static final String __DB_NAME = "DBFloatCache";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "DBFloatCache";
    public static final Class<DBFloatCache> __ENTITY_CLASS = DBFloatCache.class;
    public static final CursorFactory<DBFloatCache> __CURSOR_FACTORY = new DBFloatCacheCursor.Factory();
    public static final DBFloatCacheIdGetter __ID_GETTER = new DBFloatCacheIdGetter();
    /**
     * __INSTANCE must be created before the static block below, since every Property takes it as
     * owner; static fields initialize in source order, so moving this line after the block would
     * pass null.
     */
    public static final DBFloatCache_ __INSTANCE = new DBFloatCache_();
    public static final Property<DBFloatCache> id;
    public static final Property<DBFloatCache> key;
    public static final Property<DBFloatCache> value;
    public static final Property<DBFloatCache>[] __ALL_PROPERTIES;
    public static final Property<DBFloatCache> __ID_PROPERTY;

    static {
        // Arguments are owner, ordinal, property id, type and name; id is flagged as the id
        // property with ordinal 0 and property id 1, while key and value get ids 2 and 3.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
        value = new Property<>(__INSTANCE, 2, 3, float.class, "value");
        __ALL_PROPERTIES = new Property[]{id, key, value};
        __ID_PROPERTY = id;
    }

    @Override
    public Property<DBFloatCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DBFloatCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DBFloatCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<DBFloatCache> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<DBFloatCache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "DBFloatCache";
    }

    @Override
    public int getEntityId() {
        // The literals returned here and by getDbName repeat __ENTITY_ID and __DB_NAME, so
        // changing one means changing the other.
        return 1;
    }

    public String getEntityName() {
        return "DBFloatCache";
    }

    public static final class DBFloatCacheIdGetter implements IdGetter<DBFloatCache> {
        @Override
        public long getId(DBFloatCache entity) {
            return entity.getId();
        }
    }
}
