/*
 * Shared result placeholder, meaningful only when compared by identity.
 */
package shared;

/** A marker value for task continuations that carry no result. */
public final class TaskConstants {
    public static final Object SENTINEL = new Object();
}
