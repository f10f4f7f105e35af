/*
 * Set once at class load from the MediaBrowserCompat tag's log level, but left public and
 * non-final.
 */
package android.support.v4.media;

import android.util.Log;

/* MediaBrowserCompat's debug switch: the service-connection callbacks log only while it is on. */
public final class MediaBrowserCompat {
    public static boolean DEBUG = Log.isLoggable("MediaBrowserCompat", Log.DEBUG);
}
