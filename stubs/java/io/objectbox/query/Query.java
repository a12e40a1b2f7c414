package io.objectbox.query;

import io.objectbox.Box;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for ObjectBox's io.objectbox.query.Query: runs its conditions over the box's stored
 * entities each time it is called.
 */
public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> match;

    Query(Box<T> box, Predicate<Map<Integer, Object>> match) {
        this.box = box;
        this.match = match;
    }

    public List<T> find() {
        return box.find(match);
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public long remove() {
        return box.remove(match);
    }

    /** ObjectBox frees the query's native handle here; the stand-in holds none. */
    public void close() {
    }
}
