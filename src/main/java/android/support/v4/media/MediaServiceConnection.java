/*
 * Holds a back-reference to the browser that owns it. isCurrent lets a caller test that reference
 * and logs when it has been cleared.
 */
package android.support.v4.media;

import android.util.Log;

/* MediaBrowserCompat's service connection; callback is the browser that owns it. */
public final class MediaServiceConnection {
    /**
     * Public and non-final, so it can be set to null, which makes isCurrent return false from then
     * on.
     */
    public Object callback;

    public MediaServiceConnection(Object callback) {
        this.callback = callback;
    }

    /* Whether this connection still has its browser; logs the call that found it gone. */
    public final boolean isCurrent(String funcName) {
        if (callback != null) {
            return true;
        }
        Log.i("MediaBrowserCompat", funcName + " for " + this + " with no browser");
        return false;
    }
}
