/*
 * Runnable::run executes each task immediately, on the calling thread.
 */
package k7;

import java.util.concurrent.Executor;

/* Runs completion listeners on the thread that completes the task. */
public final class MessageListeners {
    public static final Executor executor = Runnable::run;
}
