/*
 * Declares an abstract type with a single mutable static field that holds one shared instance.
 */
package unnamed;

public abstract class InstanceHolder {
    public static InstanceHolder instance;
}
