/*
 * Checked exception carrying only a message; AccountData.parseResult fills it with the service's
 * error string.
 */
package api;

/* A Play services API call that the service refused. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
