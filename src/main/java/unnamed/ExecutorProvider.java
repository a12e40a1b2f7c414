/*
 * Supplies a new single-thread ExecutorService, built on UpdateThreadFactory.INSTANCE, on each
 * call to provide; the explicit null check enforces the non-nullable contract of a provides
 * method.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider implements Provider2 {
    public ExecutorProvider() {
    }

    @Override
    public final Object provide() {
        ExecutorService service = Executors.newSingleThreadExecutor(UpdateThreadFactory.INSTANCE);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
