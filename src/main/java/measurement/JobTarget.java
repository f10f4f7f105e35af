/*
 * Interface with a single method, so a lambda can serve as the job target.
 */
package measurement;

import android.app.job.JobParameters;

/** The job service side: finishes a job (JobService.jobFinished). */
public interface JobTarget {
    void onJobFinished(JobParameters params);
}
