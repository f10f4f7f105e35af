// Stand-in for the Maps SDK initializer: picks the renderer (0 the default, latest; 1 legacy; 2 latest)
// and reports it to the callback on the main thread.
package app.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.bridge.BridgeCallback;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(Context context, int renderer, BridgeCallback callback) {
        int chosen = renderer == 1 ? 1 : 2;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRendererReady(chosen));
    }
}
