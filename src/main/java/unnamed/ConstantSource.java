/*
 * A ValueFunction that returns the object given at construction on every fetch and ignores the
 * locator.
 */
package unnamed;

public final class ConstantSource implements ValueFunction {
    public final Object value;

    public ConstantSource(Object obj) {
        this.value = obj;
    }

    @Override
    public Object fetch(ComponentLocator componentLocator) {
        return this.value;
    }
}
