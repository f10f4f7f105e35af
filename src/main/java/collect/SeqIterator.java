/*
 * Walks a list by index through get, reading size on every hasNext. It has no remove, so
 * Iterator's default remove throws UnsupportedOperationException.
 */
package collect;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** A read-only iterator over a list. */
public final class SeqIterator<E> implements Iterator<E> {
    private final List<E> list;
    private int next;

    SeqIterator(List<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return next < list.size();
    }

    @Override
    public E next() {
        // Past the end, this throws instead of letting get fail with an index error.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(next++);
    }
}
