/*
 * Turns exceptions into ResultErrors coded "unknown", carrying over the exception's message, which
 * may be null.
 */
package app.errors;

import app.result.ResultError;

public final class Failures {
    private Failures() {
    }

    /** Wraps an exception as a channel error; its message becomes the error's message. */
    public static Throwable failure(Exception exception) {
        return new ResultError("unknown", exception.getMessage());
    }
}
