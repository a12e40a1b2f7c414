/*
 * Each instance starts with one cached thread pool created once for the class and shared by all
 * instances.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static final ExecutorService sharedCachedExecutor = Executors.newCachedThreadPool();

    public ExecutorService executor = sharedCachedExecutor;
}
