/*
 * Looks up components by class, singly, as a set, or through providers.
 */
package unnamed;

import java.util.Set;

public interface ComponentLocator {
   <T> T get(Class<T> type);

   <T> Set<T> getSet(Class<T> type);

   <T> ValueSupplier4<T> getProvider(Class<T> type);

   <T> ValueSupplier4<Set<T>> getProviderSet(Class<T> type);
}
