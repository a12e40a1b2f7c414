/*
 * A Lookup that ignores the name and returns the value unchanged, shared through INSTANCE.
 */
package unnamed;

public final class IdentityLookup implements Lookup {
    public static final Lookup INSTANCE = new IdentityLookup();

    @Override
    public final int lookup(int value, String name) {
        return value;
    }
}
