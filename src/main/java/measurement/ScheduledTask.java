/*
 * A reusable Runnable posted to the worker handler. schedule removes any pending post of this same
 * instance before posting, so repeated calls within the delay collapse into one run.
 */
package measurement;

/** A task the controller runs on the worker after a delay: 0 fetches trigger URIs, 2 reads TCF data. */
public final class ScheduledTask implements Runnable {
    private final ConsentController controller;
    private final AppMeasurementImpl host;
    private final int kind;

    public ScheduledTask(ConsentController controller, AppMeasurementImpl host, int kind) {
        this.controller = controller;
        this.host = host;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        host.configHelper.removeCallbacks(this);
        host.configHelper.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        // Any kind other than 2 takes the trigger URI path, not only 0.
        if (kind == 2) {
            controller.updateTcfData();
        } else {
            host.getScreenTracker().fetchTriggerUris(controller);
        }
    }
}
