package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteRegistry {
    public final Set<Route> routes = new LinkedHashSet<>();

    /**
     * Removal runs under the instance lock; a null route never returns normally.
     */
    public final void onRouteRemoved(Route route) {
        synchronized (this) {
            if (route != null) {
                routes.remove(route);
                return;
            }
            NullChecks.throwParameterIsNull("route");
            throw null;
        }
    }
}
