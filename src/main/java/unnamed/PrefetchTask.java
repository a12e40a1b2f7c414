package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Runs a prefetch off the main thread and reports its result to the listener on the main thread.
 */
public class PrefetchTask extends ThreadUtils.SimpleTask<Boolean> {
    public final Prefetcher prefetcher;
    public final Prefetcher.PrefetchListener listener;

    public PrefetchTask(Prefetcher prefetcher, Prefetcher.PrefetchListener listener) {
        this.prefetcher = prefetcher;
        this.listener = listener;
    }

    @Override
    public Boolean doInBackground() {
        return prefetcher.prefetch();
    }

    @Override
    public void onSuccess(Boolean success) {
        if (listener != null) {
            listener.onPrefetched(Boolean.TRUE.equals(success));
        }
    }
}
