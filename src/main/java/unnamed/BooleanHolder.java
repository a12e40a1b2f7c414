/*
 * Mutable box for one boolean that callers can share and change in place.
 */
package unnamed;

public final class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
