package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for ObjectBox's io.objectbox.BoxStore, whose native library can't load here. It keeps
 * each entity's rows (property id to value) in memory and writes all of them to one file in its
 * directory on every commit, so a store opened again on that directory reads them back. One lock
 * serialises writers and readers.
 */
public class BoxStore {
    final ReentrantLock lock = new ReentrantLock();
    private final File file;
    private final HashMap<Integer, Table> tables;
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private long nextCursor;

    @SuppressWarnings("unchecked")
    public BoxStore(File directory, List<EntityInfo<?>> infos) {
        directory.mkdirs();
        file = new File(directory, "data.bin");
        for (EntityInfo<?> info : infos) {
            entityInfos.put(info.getEntityClass(), info);
        }
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                tables = (HashMap<Integer, Table>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        } else {
            tables = new HashMap<>();
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    synchronized long nextCursorHandle() {
        return ++nextCursor;
    }

    Table table(EntityInfo<?> info) {
        lock.lock();
        try {
            Table table = tables.get(info.getEntityId());
            if (table == null) {
                table = new Table();
                tables.put(info.getEntityId(), table);
            }
            return table;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Writes every table to a temporary file and moves it over the store's file.
     */
    void save() {
        lock.lock();
        try {
            File tmp = new File(file.getPath() + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(tables);
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("Could not replace " + file);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The rows of one entity by id, and the highest id handed out.
     */
    static final class Table implements Serializable {
        private static final long serialVersionUID = 1L;
        long lastId;
        final TreeMap<Long, HashMap<Integer, Object>> rows = new TreeMap<>();
    }
}
