/*
 * A callback that delivers itself to a listener passed in as a plain Object.
 */
package util;

/** An event sent to one listener. */
public interface Event {
    void invoke(Object listener);
}
