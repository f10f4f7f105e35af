/*
 * Per-browser record: the callback fixed at construction and a subscription map keyed by media id.
 * The map starts empty and is a plain, unsynchronized HashMap.
 */
package y0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* One connected browser: its callback and its subscriptions (media id to subscription entries). */
public final class ClientInfo {
    public final ClientCallback callback;
    public final Map<String, List<f0.ResultEntry>> subscriptions = new HashMap<>();

    public ClientInfo(ClientCallback callback) {
        this.callback = callback;
    }
}
