/*
 * Wraps the cause so that a failure is never mistaken for a result.
 */
package futures;

/* The outcome of a future that failed. */
public final class FailureHolder {
    public final Throwable cause;

    public FailureHolder(Throwable cause) {
        this.cause = cause;
    }
}
