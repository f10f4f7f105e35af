/*
 * Callback told when a ResultFuture finishes, and handed that future.
 */
package app.result;

import app.future.ResultFuture;

public interface FutureListener {
    void onFutureDone(ResultFuture future);
}
