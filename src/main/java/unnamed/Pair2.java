/*
 * Generic final class with key and value type parameters but no members.
 */
package unnamed;

public final class Pair2<K, V> {
}
