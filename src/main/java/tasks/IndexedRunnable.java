/*
 * A deferred step that reconnects the tracker of its outer task's ScreenHolder target when its
 * index is 9; for any other index, run returns without doing anything.
 */
package tasks;

import android.support.v4.media.h_2;

import measurement.ScreenHolder;

/** A deferred step of an h_2 task; 9 reconnects the measurement service after a connection failure. */
public final class IndexedRunnable implements Runnable {
    private final h_2 outer;
    private final int index;

    public IndexedRunnable(h_2 outer, int index) {
        this.outer = outer;
        this.index = index;
    }

    @Override
    public void run() {
        // The cast to ScreenHolder throws if the outer task's target is of another type.
        if (index == 9) {
            ((ScreenHolder) outer.target).tracker.reconnect();
        }
    }
}
