/*
 * Instances share one static pendingResult, so whichever instance receives onRendererReady
 * completes it. onHandled simply forwards the flag to the consumer given at construction.
 */
package app.bridge;

import android.content.Context;

import app.auth.ChannelResult;
import app.maps.RendererType;
import app.util.Consumer;

/**
 * Hears back from the maps SDK once its renderer is ready, and from the framework whether it
 * handled a key event.
 */
public class BridgeCallback {
    /** The renderer request waiting for the SDK; one at a time. */
    public static ChannelResult pendingResult;

    public final Context context;
    public boolean initialized;
    private final Consumer keyEventHandled;

    public BridgeCallback(Context context, Consumer keyEventHandled) {
        this.context = context;
        this.keyEventHandled = keyEventHandled;
    }

    public void onHandled(boolean handled) {
        keyEventHandled.accept(handled);
    }

    /** Called by the maps SDK with the renderer it chose: 1 legacy, 2 latest. */
    public void onRendererReady(int renderer) {
        // pendingResult must be set before this runs. It completes with LEGACY for 1 and with
        // LATEST for any other value, such as 2 or 3. It is then cleared, so the next request must
        // store a new one.
        initialized = true;
        pendingResult.success(renderer == 1 ? RendererType.LEGACY : RendererType.LATEST);
        pendingResult = null;
    }
}
