/*
 * Declares operations on a collection of StoreItem values: adding, removing, membership,
 * emptiness, copying and releasing.
 */
package unnamed;

public interface ItemStore {

    void put(StoreItem item);

    boolean isEmpty();

    boolean contains(StoreItem item);

    boolean add(StoreItem item);

    ItemStore copy();

    void release(StoreItem sharedStore);

    boolean remove(StoreItem item);

}
