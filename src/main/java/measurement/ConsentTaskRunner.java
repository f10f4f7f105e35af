/*
 * Runnable that builds the app's service record and at once runs a ConsentAction with it on the
 * current thread, which sends the stored settings.
 */
package measurement;

/** Sends the stored DMA consent settings to the connected service (kind 1). */
public final class ConsentTaskRunner implements Runnable {
    private final ScreenTracker tracker;

    public ConsentTaskRunner(ScreenTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        new ConsentAction(tracker, tracker.buildServiceRecord(false), 4).run();
    }
}
