package io.objectbox;

import unnamed.CursorFactory;
import unnamed.IdGetter;

/**
 * Stand-in for ObjectBox's io.objectbox.EntityInfo: the generated metadata of one entity class.
 */
public interface EntityInfo<T> {
    String getDbName();

    int getEntityId();

    Class<T> getEntityClass();

    Property<T>[] getAllProperties();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
