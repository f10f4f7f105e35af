/*
 * Observers are called only on the main thread: setValue rejects other threads with
 * IllegalStateException, and postValue moves the call there through a main-looper handler.
 */
package loading;

import android.os.Handler;
import android.os.Looper;

import content.LoadCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/* A loader's latest result, handed to its observers on the main thread. */
public final class LoaderEntry implements LoadCompleteListener {
    public final List<Consumer<Object>> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setValue(Object value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("setValue off the main thread");
        }
        for (Consumer<Object> observer : observers) {
            observer.accept(value);
        }
    }

    public void postValue(Object value) {
        // Each post delivers its own value, in order, and nothing is merged: posting 1 and then 2
        // calls the observers with 1, then with 2.
        mainHandler.post(() -> setValue(value));
    }
}
