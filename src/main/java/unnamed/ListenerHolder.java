/*
 * Binds a set of callbacks to a ListenerRegistry by creating one HolderListener that points back
 * to this holder and registering it during construction.
 */
package unnamed;

public final class ListenerHolder {
    public final CallbackHost.Callbacks callbacks;
    public final ListenerRegistry lifecycle;
    public final HolderListener listener;

    public ListenerHolder(ListenerRegistry lifecycle, CallbackHost.Callbacks callbacks) {
        this.callbacks = callbacks;
        this.lifecycle = lifecycle;
        this.listener = new HolderListener(this);
        lifecycle.addListener(this.listener);
    }
}
