package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads a string setting for another thread. The waiting thread must wait on resultHolder's
 * monitor to be woken.
 */
public final class ReadStringTask implements Runnable {

    /**
     * Owner of the settings that are read.
     */
    public final CacheManager cacheManager;

    /**
     * ATOMIC reference to hold result.
     */
    public final AtomicReference resultHolder;

    public ReadStringTask(CacheManager cacheManager, AtomicReference resultHolder) {
        this.cacheManager = cacheManager;
        this.resultHolder = resultHolder;
    }

    // reads the setting, stores it and wakes the waiting thread
    @Override
    public final void run() {
        synchronized(resultHolder) {
            // read and save value
            try {
                AppState state = cacheManager.state;
                Settings settings = state.settings;
                String appId = state.getAppInfo().getAppId();
                ConfigEntry entry = ConfigKeys.STRING_ENTRY;
                Objects.requireNonNull(settings);
                // Without an app id, entry.get receives null instead of a looked-up override
                // value.
                resultHolder.set(appId == null ? (String) entry.get(null) : (String) entry.get(settings.overrides.getValue(appId, entry.key)));
            } finally {
                // notify runs in finally so the waiter wakes even if reading throws; resultHolder
                // then keeps its previous value.
                resultHolder.notify();
            }
        }
    }

}
