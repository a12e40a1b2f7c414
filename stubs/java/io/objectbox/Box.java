/*
 * Reads take the store's single lock, so a query waits while any write cursor is open, unlike
 * ObjectBox, whose readers run alongside a writer. Every remove rewrites the whole store file,
 * even when no row matched.
 */
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for ObjectBox's io.objectbox.Box: puts and queries the entities of one class. Read
 * entities are made with the no-argument constructor and filled field by field from the stored
 * values, through each property's converter where it has one.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final BoxStore.Table table;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.table = store.table(entityInfo);
    }

    public long put(T entity) {
        Cursor<T> cursor = getWriter();
        try {
            long id = cursor.put(entity);
            commitWriter(cursor);
            return id;
        } finally {
            releaseWriter(cursor);
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * Opens a write cursor. The store stays locked for this thread until releaseWriter.
     */
    public Cursor<T> getWriter() {
        store.lock.lock();
        // A completed row lands in the shared table at once, and commit only saves it. Nothing is
        // discarded, unlike an ObjectBox write transaction that is dropped when not committed.
        return entityInfo.getCursorFactory().createCursor(new Transaction(store), store.nextCursorHandle(), store);
    }

    public void commitWriter(Cursor<T> cursor) {
        cursor.tx.commit();
    }

    public void releaseWriter(Cursor<T> cursor) {
        store.lock.unlock();
    }

    /**
     * The entities whose stored values match, in id order.
     */
    public List<T> find(Predicate<Map<Integer, Object>> match) {
        List<T> found = new ArrayList<>();
        store.lock.lock();
        try {
            for (Map.Entry<Long, ? extends Map<Integer, Object>> entry : table.rows.entrySet()) {
                if (match.test(entry.getValue())) {
                    found.add(read(entry.getKey(), entry.getValue()));
                }
            }
        } finally {
            store.lock.unlock();
        }
        return found;
    }

    public long remove(Predicate<Map<Integer, Object>> match) {
        long count = 0;
        store.lock.lock();
        try {
            for (Iterator<? extends Map<Integer, Object>> it = table.rows.values().iterator(); it.hasNext(); ) {
                if (match.test(it.next())) {
                    it.remove();
                    count++;
                }
            }
            store.save();
        } finally {
            store.lock.unlock();
        }
        return count;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T read(long id, Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : row.get(property.id);
                if (value == null) {
                    continue;
                }
                if (property.converterClass != null) {
                    PropertyConverter converter = property.converterClass.getDeclaredConstructor().newInstance();
                    value = converter.convertToEntityProperty(value);
                } else if (value instanceof Number) {
                    value = ofType((Number) value, property.type);
                }
                Field field = field(entityInfo.getEntityClass(), property.name);
                field.setAccessible(true);
                field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read " + entityInfo.getDbName() + " " + id, e);
        }
    }

    private static Object ofType(Number value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return value.intValue();
        } else if (type == float.class || type == Float.class) {
            return value.floatValue();
        } else if (type == double.class || type == Double.class) {
            return value.doubleValue();
        }
        return value.longValue();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
