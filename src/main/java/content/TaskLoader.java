/*
 * Holds the callable and executor shared by its LoaderTasks. LoaderTask.run reads work, and
 * executePendingTask is the only path here that hands a task to the executor.
 */
package content;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/* Loads data in the background: the current task, a task being cancelled, and the listener told of results. */
public final class TaskLoader {
    final Callable<?> work;
    private final Executor executor;
    public LoaderTask currentTask;
    public LoaderTask cancellingTask;
    public boolean abandoned;
    public LoadCompleteListener listener;

    public TaskLoader(Callable<?> work, Executor executor) {
        this.work = work;
        this.executor = executor;
    }

    /* Starts the current task once no cancelled task is still running. */
    public void executePendingTask() {
        // Only a pending task (status 1) is started, so calling this again after the task began
        // does nothing; for example, status 2 is skipped.
        if (cancellingTask == null && currentTask != null && currentTask.status == 1) {
            executor.execute(currentTask);
        }
    }
}
