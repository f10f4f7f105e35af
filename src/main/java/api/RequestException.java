/*
 * Checked exception that keeps both a message and the cause passed in.
 */
package api;

/* A request to the Play services messaging service that failed. */
public final class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
