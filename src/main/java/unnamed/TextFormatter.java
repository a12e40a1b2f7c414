/*
 * Turns a parameter object of type T into its text form.
 */
package unnamed;

public interface TextFormatter<T> {
    String format(T params);
}
