/*
 * Reads a config string keyed by the owner's app id and publishes it through the shared
 * AtomicReference. The monitor is held throughout and notify runs in finally, so a thread waiting
 * on that reference wakes even when the lookup throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultTask implements Runnable {

    public final CacheManager owner;
    public final AtomicReference result;

    public SyncResultTask(final CacheManager owner,
                          final AtomicReference result) {

        this.owner = owner;
        this.result = result;

    }

    @Override
    public final void run() {

        synchronized (result) {

            try {

                result.set(this.owner.component.config.getString(this.owner.
                        component.getIdentity().getAppId(), ConfigKeys.SYNC_KEY));

            } finally {

                result.notify();

            }
        }
    }
}
