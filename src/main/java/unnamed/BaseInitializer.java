/*
 * Base for components registered with an AppCore. Construction increments the owner's
 * componentCount, and initialize runs onInitialize exactly once and then counts it in
 * initializedCount.
 */
package unnamed;

public abstract class BaseInitializer extends ComponentDelegate implements AppComponentProvider {
    public boolean initialized;
    public final AppCore owner;

    public abstract boolean onInitialize();

    public BaseInitializer(AppCore appCore) {
        super(appCore.host);
        this.owner = appCore;
        appCore.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag and the count are set only after onInitialize returns, so if it throws, the
        // component stays uninitialized and initialize can be called again.
        onInitialize();
        this.owner.initializedCount++;
        this.initialized = true;
    }
}
