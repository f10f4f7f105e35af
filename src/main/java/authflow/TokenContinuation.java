package authflow;

import com.google.android.gms.tasks.Continuation;

/** The caller's auth request, run again with the task of a fetched reCAPTCHA token. */
public interface TokenContinuation extends Continuation {
}
