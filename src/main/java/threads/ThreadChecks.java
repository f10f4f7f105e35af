/*
 * Reports whether the caller runs on the main looper; a thread with no looper gets false.
 */
package threads;

import android.os.Looper;

/* Which thread the caller is on. */
public final class ThreadChecks {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
