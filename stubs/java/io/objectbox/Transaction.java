package io.objectbox;

/**
 * Stand-in for ObjectBox's io.objectbox.Transaction. Writes go straight to the store's rows;
 * commit makes them last by saving the store.
 */
public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public void commit() {
        store.save();
    }
}
