/*
 * A base iterator whose remove always throws UnsupportedOperationException. The method is final,
 * so subclasses cannot allow removal.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
