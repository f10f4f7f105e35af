/*
 * A RuntimeException, so it needs no throws clause. The two-argument constructor leaves details
 * null, and the protected three-argument one serves subclasses such as MapsError.
 */
package app.result;

/** An error sent back over a channel as code, message and details. */
public class ResultError extends RuntimeException {
    public final String code;
    public final Object details;

    public ResultError(String code, String message) {
        this(code, message, null);
    }

    protected ResultError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
