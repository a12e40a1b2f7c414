/*
 * Creates threads through the default executor factory, wrapping each task in a ThreadWrapper with
 * 0. Every thread it produces gets the single name given to the constructor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name) {
        ArgumentChecks.checkNotNull(name, "Name must not be null");
        threadName = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread result = defaultFactory.newThread(new ThreadWrapper(runnable, 0));
        result.setName(threadName);
        return result;
    }
}
