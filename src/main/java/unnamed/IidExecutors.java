/*
 * Creates a fresh pool per call that runs submitted tasks one at a time on a thread named by the
 * given factory.
 */
package unnamed;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IidExecutors {
    public static final int CORE_POOL_SIZE;

    static {
        CORE_POOL_SIZE = 0;
    }

    public static ExecutorService newIidExecutor() {
        // With zero core threads and an unbounded queue, one worker is started on demand and exits
        // after 30 idle seconds.
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("firebase-iid-executor"));
    }
}
