package android.support.v4.media;

import android.util.Log;

/* MediaBrowserCompat's debug switch: the service-connection callbacks log only while it is on. */
public final class l_2 {
    public static boolean connected = Log.isLoggable("MediaBrowserCompat", Log.DEBUG);
}
