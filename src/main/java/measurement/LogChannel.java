/*
 * Formats messages together with their values and prints them at a fixed priority.
 */
package measurement;

import android.util.Log;

/** One level of the measurement log; every line goes to android.util.Log under the tag "FA". */
public final class LogChannel {
    private final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        // Appends ": " and the value, so a null value prints as, for example, "Tcf preferences
        // read: null".
        log(message + ": " + value);
    }

    public void logValues(String message, Object first, Object second) {
        log(message + ": " + first + ", " + second);
    }

    /**
     * The message comes last here, unlike in logValues; the output is "message: a, b, c".
     */
    public void logWithThreeArgs(Object first, Object second, Object third, String message) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}
