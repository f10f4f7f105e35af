package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/** The app's measurement implementation: it creates and holds the measurement components. */
public final class AppMeasurementImpl {
    public final Context context;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementSettings settings = new MeasurementSettings(this);
    public final MeasurementConfigHelper configHelper = new MeasurementConfigHelper();
    public final PreferenceStore preferences;
    public int expectedComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public boolean initialized;

    public AppMeasurementImpl(Context context) {
        this.context = context.getApplicationContext();
        preferences = new PreferenceStore(this);
        preferences.register();
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureStoreReady(MeasurementComponent component) {
        ensureInitialized(component);
        component.checkInitialized();
    }

    public static void ensureActive(MeasurementComponent component) {
        ensureStoreReady(component);
    }
}
