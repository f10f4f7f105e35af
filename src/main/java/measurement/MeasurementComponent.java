package measurement;

/** Base of the measurement components that a host creates and initializes once. */
public abstract class MeasurementComponent {
    public final Object host;
    public boolean initialized;

    protected MeasurementComponent(AppMeasurementImpl host) {
        this.host = host;
    }

    /** Counts the component among those its host expects to be initialized. */
    final void register() {
        ((AppMeasurementImpl) host).expectedComponents++;
    }

    /** Registers the component with its host and initializes it. */
    public void initialize() {
        register();
        AppMeasurementImpl impl = (AppMeasurementImpl) host;
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        impl.initializedComponents.incrementAndGet();
        initialized = true;
    }

    public void onInitialize() {
    }

    public void checkOnWorkerThread() {
        ((AppMeasurementImpl) host).configHelper.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
