/*
 * Base for components tied to a host and optionally to an UploadController owner. register adds to
 * the owner's or the host's expected count, and initialize also runs the onInitialize hook and
 * adds to the initialized count. checkInitialized lets callers insist that initialize has
 * completed.
 */
package measurement;

/** Base of the measurement components that a host creates and initializes once. */
public abstract class MeasurementComponent {
    public final AppMeasurementImpl host;
    /** The upload controller that counts this component, or null when its host counts it. */
    final UploadController owner;
    public boolean initialized;

    protected MeasurementComponent(AppMeasurementImpl host) {
        this(host, null);
    }

    MeasurementComponent(AppMeasurementImpl host, UploadController owner) {
        this.host = host;
        this.owner = owner;
    }

    /** Counts the component among those its host expects to be initialized. */
    final void register() {
        if (owner != null) {
            owner.expectedComponents++;
        } else {
            host.expectedComponents++;
        }
    }

    /** Registers the component with its host and initializes it. */
    public void initialize() {
        register();
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before the count and the flag change, so an exception from it leaves the
        // component uninitialized and uncounted as initialized.
        onInitialize();
        if (owner != null) {
            // Owner counters are plain ints, while the host's counter is an AtomicInteger.
            owner.initializedComponents++;
        } else {
            host.initializedComponents.incrementAndGet();
        }
        initialized = true;
    }

    public void onInitialize() {
    }

    public void checkOnWorkerThread() {
        host.configHelper.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
