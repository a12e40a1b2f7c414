/*
 * Callable that makes sure the owner's storage is initialized and then returns its database's
 * query over the three keys.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask implements Callable {
    public final TaskHost owner;
    public final String firstKey;
    public final String secondKey;
    public final String thirdKey;

    @Override
    public final Object call() {
        this.owner.storage.ensureInitialized();
        return this.owner.storage.getDatabase().query(this.firstKey, this.secondKey, this.thirdKey);
    }

    public DatabaseQueryTask(TaskHost owner, String firstKey, String secondKey, String thirdKey) {
        this.owner = owner;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
    }
}
