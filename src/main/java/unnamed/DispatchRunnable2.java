/*
 * Applies one property change through the binder's handler when run: the handler is prepared
 * first, then the property is removed or set for the given app information, depending on whether
 * it has a value.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final ServiceBinder binder;
    public final ParcelableStringHolder property;
    public final AppInfoHolder inner;

    public DispatchRunnable2(ServiceBinder binder, ParcelableStringHolder property, AppInfoHolder inner) {
        this.binder = binder;
        this.property = property;
        this.inner = inner;
    }

    @Override
    public final void run() {
        this.binder.handler.prepare();
        // A property without a value is removed, otherwise it is set
        if (this.property.getValue() == null) {
            this.binder.handler.removeProperty(this.property, this.inner);
        } else {
            this.binder.handler.setProperty(this.property, this.inner);
        }
    }
}
