/*
 * A future completed once, by whichever of set or setException runs first; later calls return
 * false and change nothing. Completion stores the outcome in value and wakes every thread waiting
 * in get. Because value is volatile, isDone reads it without the lock.
 */
package futures;

import futureaccess.ListenableFutureMarker;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/* A future completed by set or setException; value is the result, or a FailureHolder, once done. */
public abstract class FutureHolder implements ListenableFutureMarker, Future<Object> {
    /**
     * Stands in for a null result, since a null value means not yet done; set(null) stores it, and
     * get later returns null.
     */
    private static final Object NULL = new Object();
    public volatile Object value;

    public synchronized boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public synchronized boolean setException(Throwable cause) {
        return complete(new FailureHolder(cause));
    }

    private boolean complete(Object outcome) {
        if (value != null) {
            return false;
        }
        value = outcome;
        notifyAll();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // Rechecks value after each wakeup, since wait may return spuriously.
        while (value == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wakeup waits only for the time still left. A timeout
        // of 0 throws TimeoutException at once unless the future is already done.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    /**
     * After setException(e), both get methods throw ExecutionException with cause e.
     */
    private Object outcome() throws ExecutionException {
        if (value instanceof FailureHolder) {
            throw new ExecutionException(((FailureHolder) value).cause);
        }
        return value == NULL ? null : value;
    }
}
