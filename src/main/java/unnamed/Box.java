/*
 * Declares an empty, final generic type with no fields or behavior.
 */
package unnamed;

public final class Box<T> {
}
