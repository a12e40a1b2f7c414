/*
 * Provider whose get returns a new SerialExecutor over a fresh single-thread executor on every
 * call; Holder keeps one shared factory.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class ExecutorFactory implements Provider {
    @Override
    public final Object get() {
        return new SerialExecutor(Executors.newSingleThreadExecutor());
    }

    public static final class Holder {
        public static final ExecutorFactory instance = new ExecutorFactory();
    }
}
