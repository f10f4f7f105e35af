/*
 * Read-only list base whose iterators step through get by index. EMPTY_ITERATOR walks the empty
 * sequence, so its hasNext is false from the start.
 */
package collect;

import java.util.AbstractList;
import java.util.Iterator;

/** A read-only list; its iterators are SeqIterators. */
public abstract class ImmutableSeqBase<E> extends AbstractList<E> {
    public static final SeqIterator EMPTY_ITERATOR = new SeqIterator(RegularImmutableSeq.EMPTY);

    @Override
    public Iterator<E> iterator() {
        return new SeqIterator<>(this);
    }
}
