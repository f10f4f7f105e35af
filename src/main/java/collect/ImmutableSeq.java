package collect;

/** A read-only list of values fixed at construction. */
public abstract class ImmutableSeq<E> extends ImmutableSeqBase<E> {
}
