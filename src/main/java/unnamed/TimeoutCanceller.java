/*
 * cancel first runs the owner's state check, then removes any pending task from the owner's
 * handler. It clears the store's active flag when resetOnCancel is enabled in the config; pending
 * itself stays set.
 */
package unnamed;

public final class TimeoutCanceller {
    public final TimeoutHost owner;
    public TimeoutTask pending;

    public TimeoutCanceller(TimeoutHost owner) {
        this.owner = owner;
    }

    public final void cancel() {
        this.owner.verifyState();
        if (this.pending != null) {
            owner.handler.removeCallbacks(this.pending);
        }

        if (owner.runtime.config.isEnabled((String) null, ConfigKeys.resetOnCancel)) {
            owner.runtime.getStore().activeFlag.set(false);
        }

    }
}
