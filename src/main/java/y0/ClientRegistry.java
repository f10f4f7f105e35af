/*
 * Base of a media browser service. It tracks connected clients by binder and, when notifying, asks
 * the subclass for children and hands them to the client's callback.
 */
package y0;

import android.os.Bundle;
import android.os.IBinder;
import android.util.ArrayMap;

import java.util.List;

/* A media browser service: its connected clients, and the children it loads for a media id. */
public abstract class ClientRegistry {
    /**
     * Keyed by each client's binder; ArrayMap is not synchronized.
     */
    public final ArrayMap<IBinder, ClientInfo> connections = new ArrayMap<>();

    /* The app's children of parentId for the given subscription options. */
    protected abstract List<?> onLoadChildren(String parentId, Bundle options);

    public void notifySubscription(String parentId, ClientInfo client, Bundle subscribeOptions, Bundle notifyOptions) {
        // Loads the children on the caller's thread, then delivers them; the same subscribe
        // options go both to the loader and back to the client.
        client.callback.onLoadChildren(parentId, onLoadChildren(parentId, subscribeOptions), subscribeOptions, notifyOptions);
    }
}
