/*
 * A mutable box whose single public field any code may read or replace.
 */
package app.dispatch;

public class ValueHolder {
    public Object value;
}
