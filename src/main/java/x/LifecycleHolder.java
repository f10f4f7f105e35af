/*
 * Mutable record of a lifecycle state number and an opaque saved-state object.
 */
package x;

/* An activity's lifecycle as seen by its callbacks: state 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. */
public final class LifecycleHolder {
    public int state;
    public Object savedState;
}
