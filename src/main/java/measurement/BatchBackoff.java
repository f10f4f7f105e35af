/*
 * Computes when a failed upload may be retried: 30000 ms shifted left by retryCount - 1, capped at
 * MAX_MILLIS.
 */
package measurement;

/** Backoff of one sGTM server after failed uploads: the delay doubles per retry, up to a day. */
public final class BatchBackoff {
    static final long BASE_MILLIS = 30000L;
    static final long MAX_MILLIS = 86400000L;

    public int retryCount = 1;
    public long nextRetryAt;

    public BatchBackoff(UploadController controller) {
        nextRetryAt = computeNextRetry();
    }

    public long computeNextRetry() {
        // retryCount 1 gives 30000 ms and 3 gives 120000 ms. From 13 on, 30000<<12 exceeds a day,
        // so the cap applies, and capping the shift at 20 keeps the value well inside a long.
        return System.currentTimeMillis() + Math.min(MAX_MILLIS, BASE_MILLIS << Math.min(retryCount - 1, 20));
    }
}
