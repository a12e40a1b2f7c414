/*
 * Immutable pair of an od3 value and a ConfigSpec, both fixed at construction.
 */
package unnamed;

public final class StatePair {

    public final od3 primary;
    public final ConfigSpec secondary;

    public StatePair(od3 primary, ConfigSpec secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
