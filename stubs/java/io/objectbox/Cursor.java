/*
 * Rows enter the shared table as soon as flag 2 completes them, not at commit. deleteAll empties
 * the table at once. The cursor handle argument is ignored.
 */
package io.objectbox;

import java.util.HashMap;

/**
 * Stand-in for ObjectBox's io.objectbox.Cursor. The generated cursors pass an entity's values to
 * the collect calls by property id (id 0 leaves a slot out); flag 1 starts a row, flag 2 completes
 * it and stores it under the given id, or under a new one when that id is 0.
 */
public abstract class Cursor<T> {
    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private final BoxStore.Table table;
    private HashMap<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        this.table = boxStore.table(entityInfo);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    public void deleteAll() {
        table.rows.clear();
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idInt1, int valueInt1,
                                 int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        start(flags);
        collect(idStr1, valueStr1);
        collect(idStr2, valueStr2);
        collect(idStr3, valueStr3);
        collect(idBA1, valueBA1);
        collect(idLong1, valueLong1);
        collect(idLong2, valueLong2);
        collect(idLong3, valueLong3);
        collect(idInt1, valueInt1);
        collect(idInt2, valueInt2);
        collect(idInt3, valueInt3);
        collect(idFloat1, valueFloat1);
        collect(idDouble1, valueDouble1);
        return complete(keyIfComplete, flags);
    }

    protected long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        start(flags);
        collect(idStr1, valueStr1);
        collect(idStr2, valueStr2);
        collect(idStr3, valueStr3);
        collect(idStr4, valueStr4);
        return complete(keyIfComplete, flags);
    }

    private void start(int flags) {
        if ((flags & 1) != 0 || row == null) {
            row = new HashMap<>();
        }
    }

    private void collect(int propertyId, Object value) {
        if (propertyId != 0) {
            row.put(propertyId, value);
        }
    }

    private long complete(long key, int flags) {
        if ((flags & 2) == 0) {
            return 0;
        }
        // A nonzero key is stored as given and raises lastId when it is higher. ObjectBox instead
        // refuses a non-assignable id at or above its sequence.
        long id = key != 0 ? key : table.lastId + 1;
        table.lastId = Math.max(table.lastId, id);
        table.rows.put(id, row);
        row = null;
        return id;
    }
}
