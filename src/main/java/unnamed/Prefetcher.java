package unnamed;

/**
 * Fetches what the home screen needs ahead of it, while the splash screen shows.
 */
public class Prefetcher {
    public volatile boolean prefetched;

    public static class Holder {
        public static final Prefetcher INSTANCE = new Prefetcher();
    }

    /**
     * Told when a prefetch ends; each callback does nothing unless overridden.
     */
    public interface PrefetchListener {
        default void onPrefetched(boolean success) {
        }
    }

    /**
     * Runs on a background thread; returns whether the data was fetched.
     */
    public boolean prefetch() {
        return prefetched;
    }
}
