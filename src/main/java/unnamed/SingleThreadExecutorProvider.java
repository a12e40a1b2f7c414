/*
 * Each get call creates a new single-thread executor from the shared thread factory. The null
 * check follows the dependency-provider rule that a non-nullable method must not return null.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单一任务线程池提供者 {@link Executors#newSingleThreadExecutor}
 */
public final class SingleThreadExecutorProvider implements Provider2 {
    @Override
    public final Object get() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactoryHolder.FACTORY);
        Objects.requireNonNull(newSingleThreadExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return newSingleThreadExecutor;
    }
}
