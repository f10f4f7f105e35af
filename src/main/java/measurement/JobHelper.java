/*
 * Keeps the JobTarget as a plain Object; nothing else is stored.
 */
package measurement;

/** Holds the job service that finishes the measurement jobs. */
public final class JobHelper {
    public final Object target;

    public JobHelper(JobTarget target) {
        this.target = target;
    }
}
