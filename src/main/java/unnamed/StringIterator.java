/*
 * Read-only iterator over a StringContainer's values: hasNext and next delegate to an iterator
 * taken from container.values at construction, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

/** An iterator over the strings of a container. */
public final class StringIterator implements Iterator {
	public final Iterator<String> iterator;
	public final StringContainer container;

	public StringIterator(StringContainer container) {
		this.container = container;
		iterator = container.values.iterator();
	}

	@Override
	public final boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object next() {
		return iterator.next();
	}
}
