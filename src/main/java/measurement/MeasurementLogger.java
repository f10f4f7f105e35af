/*
 * Gives each level a LogChannel with its android.util.Log priority; warning and notice share
 * Log.WARN, so their lines look alike in logcat.
 */
package measurement;

import android.util.Log;

/** The measurement log channels, one per level. */
public final class MeasurementLogger {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel notice = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
}
