/*
 * Runnable that reads the serialized DMA consent settings from preferences when it runs, then
 * hands them with the app record to the service through the screen tracker's call.
 */
package measurement;

/** Sends the stored DMA consent settings to the service for one app (kind 4). */
public final class ConsentAction implements Runnable {
    private final ScreenTracker tracker;
    private final ServiceRecord app;

    public ConsentAction(ScreenTracker tracker, ServiceRecord app, int kind) {
        this.tracker = tracker;
        this.app = app;
    }

    @Override
    public void run() {
        // Read at run time, so a change stored after construction is still the one sent.
        String serialized = tracker.host.preferences.getConsentSettings().serialized;
        tracker.call(service -> service.setConsentSettings(app, serialized));
    }
}
