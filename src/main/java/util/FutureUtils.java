/*
 * Returns a finished future's value without waiting, and rethrows its failure as
 * ExecutionException.
 */
package util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/* Reads the outcome of a future that is already done. */
public final class FutureUtils {
    public static Object getDone(Future future) throws ExecutionException {
        // Rejects unfinished futures up front, so get below never waits for a result.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            // get can still throw InterruptedException when the thread is already interrupted; the
            // loop retries, and the finally block restores the interrupt so callers still see it.
            while (true) {
                try {
                    // A cancelled future throws CancellationException from here.
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
