/*
 * Callable that readies the owner's engine and then returns the result of querying its store with
 * the three stored strings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final TaskHost owner;

    @Override
    public final Object call() {
        // prepare runs on every call, before the store is fetched.
        owner.engine.prepare();
        return owner.engine.getStore().query(arg1, arg2, arg3);
    }

    public QueryCallable(TaskHost owner, String str2, String str3, String str4) {
        this.owner = owner;
        arg1 = str2;
        arg2 = str3;
        arg3 = str4;
    }
}
