/*
 * Runnable that hands one asset pack state to each listener in the registry while holding the
 * registry's monitor for the whole delivery, so other threads locking the registry wait until it
 * finishes.
 */
package unnamed;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.HashSet;

public final class AssetPackStateNotifier implements Runnable {
    public final AssetPackListenerRegistry registry;
    public final AssetPackState packState;

    public AssetPackStateNotifier(AssetPackListenerRegistry registry, AssetPackState packState) {
        this.registry = registry;
        this.packState = packState;
    }

    @Override
    public final void run() {
        AssetPackListenerRegistry registry = this.registry;
        AssetPackState packState = this.packState;
        synchronized (registry) {
            // Loops over a copy, so a listener that changes the set from its callback doesn't
            // break the iteration.
            for (Object listener : new HashSet<>(registry.listeners)) {
                ((AssetPackListener) listener).onPackStateUpdate(packState);
            }
        }
    }
}
