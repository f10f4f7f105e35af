/*
 * Lets a thread block on a CountDownLatch until a Task finishes. With kind 27, onComplete counts
 * value down whatever the task's outcome; any other kind does nothing on completion.
 */
package android.support.v4.media.session;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/* Holds one value for a small job chosen by kind; kind 27 releases a latch when a task completes. */
public final class n_2 implements OnCompleteListener {
    public final Object value;
    private final int kind;

    public n_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 27) {
            ((CountDownLatch) value).countDown();
        }
    }
}
