/*
 * Gets the listener untyped as Object, plus that iteration's flags.
 */
package listeners;

/** Called for each listener once all events of one iteration are sent. */
public interface IterationFinishedEvent {
    void onIterationFinished(Object listener, EventFlags flags);
}
