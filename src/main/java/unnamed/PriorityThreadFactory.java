/*
 * Makes threads with the JDK default factory but wraps each task in a PriorityRunnable that is
 * given this factory and, through it, the stored priority.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    public final int priority;

    public PriorityThreadFactory(CronetExecutorEngine engine, int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Runnable wrapperRunnable = new PriorityRunnable(this, r);
        return Executors.defaultThreadFactory().newThread(wrapperRunnable);
    }
}
