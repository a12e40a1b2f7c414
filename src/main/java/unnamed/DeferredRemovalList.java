/*
 * List of distinct non-null elements whose iterators skip null slots. Each iterator visits only
 * the first expectedSize entries it counted when created, so elements added during iteration are
 * not visited. An iterator counts itself in activeIterators from creation until release, which
 * runs once hasNext or next finds nothing left. When the last active iterator releases and
 * needsCompaction is set, null slots are removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class DeferredRemovalList<E> implements Iterable<E> {
    public final List<E> items = new ArrayList<>();
    public int version;
    public int activeIterators;
    public boolean needsCompaction;

    public static Object get(DeferredRemovalList list, int index) {
        return list.items.get(index);
    }

    public boolean add(E listener) {
        // Null and any element equal to one already present are rejected with false, leaving
        // version unchanged.
        if (listener == null || items.contains(listener)) {
            return false;
        }
        this.items.add(listener);
        ++this.version;
        return true;
    }

    @Override
    public Iterator<E> iterator() {
        return new Itr();
    }

    public class Itr implements Iterator<E> {
        public int cursor;
        public int expectedSize;
        public boolean released;

        public Itr() {
            // The iterator stays counted until it reaches the end, which holds back compaction.
            ++activeIterators;
            expectedSize = items.size();
        }

        // Drops null entries once the last active iterator has finished.
        public final void release() {
            if (!released) {
                released = true;
                --activeIterators;
                if (activeIterators <= 0 && needsCompaction) {
                    needsCompaction = false;
                    // Walks from the end so that removing an index never shifts entries not yet
                    // checked.
                    for (int i = items.size(); --i >= 0; ) {
                        if (items.get(i) == null) {
                            items.remove(i);
                        }
                    }
                }
            }
        }

        @Override
        public boolean hasNext() {
            // Scans ahead without moving cursor, so repeated hasNext calls skip nothing.
            int i = cursor;
            while (i < expectedSize && get(DeferredRemovalList.this, i) == null) i++;
            if (i < expectedSize) return true;
            else {
                release();
                return false;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public E next() {
            int i;
            while ((i = cursor) < expectedSize && get(DeferredRemovalList.this, i) == null) cursor++;
            if (i >= expectedSize) {
                release();
                throw new NoSuchElementException();
            } else {
                cursor = i + 1;
                return (E) get(DeferredRemovalList.this, i);
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
