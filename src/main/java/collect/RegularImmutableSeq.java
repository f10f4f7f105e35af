/*
 * An immutable list backed by an array that is copied at construction.
 */
package collect;

public final class RegularImmutableSeq<E> extends ImmutableSeq<E> {
    public static final ImmutableSeq EMPTY = new RegularImmutableSeq<>(new Object[0]);
    private final Object[] items;

    public RegularImmutableSeq(Object[] items) {
        // Copies the array, so later writes to the caller's array don't change this list.
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
