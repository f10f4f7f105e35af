/*
 * Holds the session timer, a TimestampHolder that reaches the host through this controller.
 */
package measurement;

/** Keeps the session: its timer starts a new session when it is reset. */
public final class SessionController extends ScopeWorker {
    public final TimestampHolder tracker = new TimestampHolder(this);

    SessionController(AppMeasurementImpl host) {
        super(host);
    }
}
