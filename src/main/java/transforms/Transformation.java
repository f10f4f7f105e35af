/*
 * One-method conversion from an event object to the object handed to a transport.
 */
package transforms;

/** Turns an event into the payload a transport sends. */
public interface Transformation {
    Object apply(Object event);
}
