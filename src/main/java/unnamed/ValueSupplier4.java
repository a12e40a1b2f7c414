/*
 * Generic single-method source that returns a value of type T on each get call.
 */
package unnamed;

public interface ValueSupplier4<T> {
  T get();
}
