/*
 * A single callback that takes the handed-on value as a plain Object.
 */
package f0;

/* Receives a value handed on from another thread. */
public interface ResultConsumer {
    void accept(Object value);
}
