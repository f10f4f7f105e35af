/*
 * Each instance owns its own TaskCompletionSource. Whoever finishes with the message completes it,
 * and waiters observe its task.
 */
package app.platform;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A message handed to the messaging service; its task completes once the service is done with it. */
public final class PendingDelivery {
    public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
}
