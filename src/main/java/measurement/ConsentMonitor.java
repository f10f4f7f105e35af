/*
 * Reads host state on demand: collection is enabled through the host, and a change is pending
 * whenever preferences hold a diagnostics value.
 */
package measurement;

/** Watches for consent changes whose diagnostics have not been sent yet. */
public final class ConsentMonitor {
    public final AppMeasurementImpl host;

    ConsentMonitor(AppMeasurementImpl host) {
        this.host = host;
    }

    public boolean isEnabled() {
        return host.isEnabled();
    }

    public boolean hasPendingChange() {
        return host.preferences.diagnosticsPref.get() != null;
    }
}
