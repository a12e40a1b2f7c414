/*
 * Mutable holder for a float scale and an int count.
 */
package unnamed;

public class ScaledValue {
    public float scale;

    public int count;
}
