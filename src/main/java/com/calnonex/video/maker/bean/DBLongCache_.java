/*
 * Entity metadata for DBLongCache, entity id 2, shaped like DBFloatCache_ except that value is
 * typed long. It gives ObjectBox the property list, the cursor factory and an id getter that calls
 * DBLongCache.getId. DBLongCacheCursor takes its key and value property ids from the fields set
 * here.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdGetter;

public final class DBLongCache_ implements EntityInfo<DBLongCache> {
    public static final String __DB_NAME = "DBLongCache";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "DBLongCache";
    public static final Class<DBLongCache> __ENTITY_CLASS = DBLongCache.class;
    public static final CursorFactory<DBLongCache> __CURSOR_FACTORY = new DBLongCacheCursor.Factory();
    public static final DBLongCacheIdGetter __ID_GETTER = new DBLongCacheIdGetter();
    /**
     * Created before the static block because each Property is built with __INSTANCE as owner;
     * source order decides static initialization.
     */
    public static final DBLongCache_ __INSTANCE = new DBLongCache_();
    public static final Property<DBLongCache> id;
    public static final Property<DBLongCache> key;
    public static final Property<DBLongCache> value;
    public static final Property<DBLongCache>[] __ALL_PROPERTIES;
    public static final Property<DBLongCache> __ID_PROPERTY;

    static {
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
        // Property id 3 is what DBLongCacheCursor reads into __ID_value, so renumbering here
        // changes the slot id that cursor writes.
        value = new Property<>(__INSTANCE, 2, 3, long.class, "value");
        __ALL_PROPERTIES = new Property[]{id, key, value};
        __ID_PROPERTY = id;
    }

    @Override
    public Property<DBLongCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DBLongCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DBLongCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<DBLongCache> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<DBLongCache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "DBLongCache";
    }

    @Override
    public int getEntityId() {
        // The hard-coded 2 must stay equal to __ENTITY_ID.
        return 2;
    }

    public String getEntityName() {
        return "DBLongCache";
    }

    public static final class DBLongCacheIdGetter implements IdGetter<DBLongCache> {
        @Override
        public long getId(DBLongCache entity) {
            return entity.getId();
        }
    }
}
