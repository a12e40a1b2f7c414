/*
 * Creates an ObjectBox Cursor for entity type T from a transaction, a long value and the owning
 * BoxStore.
 */
package unnamed;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction transaction, long cursor, BoxStore boxStore);
}
