/*
 * The constructor ignores both its resolver and its kind. The continuation returns the incoming
 * task object itself as its result, unchanged.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Runs after a multi-factor sign-in; the sign-in's own outcome is passed on. */
public final class ResolverContinuation implements Continuation {
    public ResolverContinuation(o9.MultiFactorResolverImpl resolver, int kind) {
    }

    @Override
    public Object then(Task task) {
        return task;
    }
}
