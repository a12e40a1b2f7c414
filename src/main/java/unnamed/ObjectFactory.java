/*
 * Provider whose get returns a new DefaultObject on every call; Holder keeps one shared factory.
 */
package unnamed;

public final class ObjectFactory implements Provider {
    @Override
    public final Object get() {
        return new DefaultObject();
    }

    public static final class Holder {
        public static final ObjectFactory instance = new ObjectFactory();
    }
}
