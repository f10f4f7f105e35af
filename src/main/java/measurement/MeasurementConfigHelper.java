/*
 * Handler bound to the looper of a dedicated HandlerThread; checkOnWorkerThread throws unless the
 * caller is that thread.
 */
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

/** The measurement worker: a thread of its own that runs the measurement tasks. */
public final class MeasurementConfigHelper extends Handler {
    MeasurementConfigHelper() {
        super(startThread());
    }

    private static android.os.Looper startThread() {
        HandlerThread thread = new HandlerThread("Measurement Worker");
        // The thread is started before getLooper, which waits until the thread has prepared its
        // looper.
        thread.start();
        return thread.getLooper();
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != getLooper().getThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
