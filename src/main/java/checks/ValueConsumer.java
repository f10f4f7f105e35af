/*
 * Single-method callback that accepts one untyped value and returns nothing.
 */
package checks;

public interface ValueConsumer {
    void accept(Object value);
}
