/*
 * Runs a TaskLoader's callable on an executor thread and records status and whether it failed. It
 * then posts the task and its result to the main looper.
 */
package content;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/* One background load of a loader; its result is handed back on the main thread. Status 1 pending, 2 running, 3 finished. */
public final class LoaderTask implements Runnable {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final TaskLoader loader;
    public volatile int status = 1;

    public LoaderTask(TaskLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        status = 2;
        Object result = null;
        try {
            result = loader.work.call();
        } catch (Exception e) {
            // A callable that throws marks the task cancelled and leaves the result null.
            cancelled.set(true);
        }
        // Posted even after a failure, so the main thread always hears that the task ended.
        new Handler(Looper.getMainLooper()).post(new android.support.v4.media.h_2(2, this, result));
    }
}
