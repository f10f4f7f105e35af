/*
 * Defines a single sink that values of type ConsumedValue are pushed into.
 */
package dispatch;

/* Takes the values posted to it. */
public interface ConsumerDispatcher {
    void accept(ConsumedValue value);
}
