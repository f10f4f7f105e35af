/*
 * Single-method interface whose perform takes no arguments and returns nothing.
 */
package checks;

/** An action held back until its owner runs it. */
public interface PendingAction {
    void perform();
}
