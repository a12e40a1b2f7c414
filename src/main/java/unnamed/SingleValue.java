/*
 * Generic SingleBase subclass built from a single source and a value.
 */
package unnamed;

public final class SingleValue<T> extends SingleBase<T> {
    public SingleValue(SingleSource<? extends T> source, T value) {
    }
}
