/*
 * Runnable that passes the stored database name and true to BoxStore.S, then sets the static
 * BoxStore.v to null.
 */
package unnamed;

import io.objectbox.BoxStore;

public final class DatabaseCloser implements Runnable {

    public final String databaseName;

    @Override
    public final void run() {
        BoxStore.S(this.databaseName, true);
        BoxStore.v = null;
    }

    public DatabaseCloser(String databaseName) {
        this.databaseName = databaseName;
    }
}
