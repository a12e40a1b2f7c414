/*
 * Builds a ListenerRegistry from the locator's set of RegistryEntry components and the
 * GlobalRegistry held in GlobalRegistry.instance, creating that registry on first use.
 */
package unnamed;

import java.util.Set;

/**
 * A component factory for {@link ListenerRegistry}.
 */
public final class ComponentFactory implements ValueFunction {
    /**
     * The singleton instance.
     */
    public static final ComponentFactory instance = new ComponentFactory();

    @Override
    public Object createComponent(ComponentLocator locator) {
        Set set = locator.getSet(RegistryEntry.class);
        // Lazily creates the shared registry
        GlobalRegistry registry = GlobalRegistry.instance;
        // The unlocked check skips the lock once the registry exists, and the recheck under the
        // class lock keeps two threads from each making one.
        if (registry == null) {
            synchronized (GlobalRegistry.class) {
                registry = GlobalRegistry.instance;
                if (registry == null) {
                    registry = new GlobalRegistry();
                    GlobalRegistry.instance = registry;
                }
            }
        }
        return new ListenerRegistry(set, registry);
    }
}
