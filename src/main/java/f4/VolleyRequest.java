/*
 * Holds its two listeners and a log of markers. Cancel and the marker methods synchronize on the
 * request, while delivery calls a listener directly on the caller's thread.
 */
package f4;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/* A network request: hands its result or error to the caller's listeners and keeps its event markers. */
public class VolleyRequest {
    public final List<String> markers = new ArrayList<>();
    private final Consumer<Object> listener;
    private final Consumer<VolleyError> errorListener;
    private boolean canceled;
    private boolean finished;

    public VolleyRequest(Consumer<Object> listener, Consumer<VolleyError> errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public synchronized void cancel() {
        canceled = true;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized void addMarker(String tag) {
        if (!finished) {
            markers.add(tag);
        }
    }

    /* Ends the request; no marker is added after this one. */
    public synchronized void finish(String tag) {
        // Adding the tag before setting finished makes it the last marker kept: addMarker("a"),
        // then finish("done"), then addMarker("b") leaves [a, done], and a second finish adds
        // nothing.
        addMarker(tag);
        finished = true;
    }

    public void deliverResponse(Object response) {
        listener.accept(response);
    }

    public void deliverError(VolleyError error) {
        errorListener.accept(error);
    }
}
