/*
 * Holds a shared instance, published through a volatile field, together with its set of listeners.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
   public static volatile ListenerRegistry instance;

   public final Set<RegistryListener> listeners = new HashSet<>();
}
