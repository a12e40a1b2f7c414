/*
 * Insertion-ordered set of OkHttp routes; onRouteRemoved drops a route under this object's lock.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Objects;
import okhttp3.Route;

public final class RouteRegistry {
    public final Set<Route> routes = new LinkedHashSet<>();

    public final void onRouteRemoved(Route route) {
        synchronized (this) {
            if (route != null) {
                routes.remove(route);
                return;
            }
            // Reached only for null, so this always throws NullPointerException with the message
            // "route".
            Objects.requireNonNull(route, "route");
            throw null;
        }
    }
}
