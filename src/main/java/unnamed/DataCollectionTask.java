/*
 * Runnable that writes the default data-collection flag on the owner's measurement component, logs
 * when the default was already that value or when the effective state looks inconsistent, and then
 * has the owner recompute its collection state.
 */
package unnamed;

public final class DataCollectionTask implements Runnable {
    public final CacheManager owner;
    public final boolean enabled;

    @Override
    public final void run() {
        // Both values are read before the write so they can be compared with the state afterwards.
        boolean initializedWithDefaultState = this.owner.measurement.isCollectionEnabled();
        boolean previousState = this.owner.measurement.isDefaultCollectionEnabled();
        this.owner.measurement.collectionDefault = enabled;
        if (previousState == this.enabled) {
            this.owner.measurement.getLogger().debugLog.log("Default data collection state already set to", this.enabled);
        }

        // Warns if the effective state is the same as before the write, or if it now differs from
        // the default.
        if (this.owner.measurement.isCollectionEnabled() == initializedWithDefaultState || this.owner.measurement.isCollectionEnabled() != this.owner.measurement.isDefaultCollectionEnabled()) {
            this.owner.measurement.getLogger().warnLog.logWithDetail("Default data collection is different than actual status", this.enabled, initializedWithDefaultState);
        }
        this.owner.updateCollectionState();
    }

    public DataCollectionTask(CacheManager owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
}
