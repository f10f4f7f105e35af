/*
 * Two-method callback; error accepts any Throwable, not only a ResultError.
 */
package app.result;

/** A channel call's answer: one success value or one error. */
public interface ResultCallback {
    void success(Object value);

    void error(Throwable error);
}
