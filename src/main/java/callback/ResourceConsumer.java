/*
 * A callback that takes one value through accept; app.util.Consumer extends it.
 */
package callback;

public interface ResourceConsumer {
    void accept(Object value);
}
