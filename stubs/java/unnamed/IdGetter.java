package unnamed;

/**
 * Stand-in for ObjectBox's io.objectbox.internal.IdGetter: reads the id of an entity.
 */
public interface IdGetter<T> {
    long getId(T entity);
}
