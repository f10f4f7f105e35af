/*
 * Adds an initialization check to MeasurementComponent, plus access to the worker handler
 * host.configHelper, on which subclasses post their work.
 */
package measurement;

import android.os.Handler;

/** A component whose work runs on the measurement worker. */
public abstract class ScopeWorker extends MeasurementComponent {
    ScopeWorker(AppMeasurementImpl host) {
        super(host);
    }

    public void checkActive() {
        checkInitialized();
    }

    public Handler getScheduler() {
        return host.configHelper;
    }
}
