/*
 * Singly linked node whose next and value fields are set directly by whoever builds the chain.
 */
package android.support.v4.media.session;

/** One value in a chain of values, as a debug string lists them. */
public class ValueHolder {
    public ValueHolder next;
    public Object value;

    public ValueHolder(int kind) {
    }
}
