/*
 * Mutable holder whose public state field is read and replaced directly.
 */
package app.state;

public class StateOwner {
    public Object state;
}
