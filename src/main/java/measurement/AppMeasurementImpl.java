/*
 * Builds and wires the measurement components around one application context: settings come first
 * so that flag lookups find them, then preferences, client checks, consent control and session
 * control, each given this host. Components add to expectedComponents when registered and to
 * initializedComponents when initialized. The static ensure helpers let callers refuse a component
 * that is missing or not yet initialized. Upload and collection decisions combine permissions,
 * manifest meta-data and the stored collection flag.
 */
package measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

/** The app's measurement implementation: it creates and holds the measurement components. */
public final class AppMeasurementImpl {
    public final Context context;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementSettings settings;
    public final MeasurementConfigHelper configHelper = new MeasurementConfigHelper();
    public final Clock clock = DefaultClock.getInstance();
    public final long startTime = System.currentTimeMillis();
    public String appIdOverride;
    public int expectedComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public boolean initialized;
    public final PreferenceStore preferences;
    public final ClientStore clientStore;
    public final ConsentController consentController;
    public final SessionController sessionController;
    public ConsentLoader consentLoader;
    public SessionCommandsBundle sessionBundle;
    public ServiceBinder serviceBinder;
    public ScreenTracker screenTracker;
    public AnalyticsStore analyticsStore;

    public AppMeasurementImpl(Context context) {
        // Keeps the application-wide context rather than whichever one the caller passed.
        this.context = context.getApplicationContext();
        // Created first because its constructor publishes itself to FlagDefinition, and the
        // components built after it read settings.
        settings = new MeasurementSettings(this);
        preferences = new PreferenceStore(this);
        // Preferences and the client store are only counted here, while consent and session
        // control are initialized, which counts and initializes them in one step.
        preferences.register();
        clientStore = new ClientStore(this);
        clientStore.register();
        consentController = new ConsentController(this);
        consentController.initialize();
        sessionController = new SessionController(this);
        sessionController.initialize();
    }

    public SessionCommandsBundle getSessionBundle() {
        return sessionBundle;
    }

    public ScreenTracker getScreenTracker() {
        return screenTracker;
    }

    public AnalyticsStore getStorage() {
        return analyticsStore;
    }

    /** Uploading needs network permissions and, unless the check is skipped, the measurement receiver and service. */
    public boolean canUpload() {
        // && binds tighter than ||, so the registration part passes when the check is skipped or
        // when both the receiver and the service are enabled. For example, with
        // google_analytics_skip_registration_check true, only the two permissions matter.
        return clientStore.hasPermission("android.permission.INTERNET")
                && clientStore.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (settings.skipRegistrationCheck() || ClientStore.isReceiverEnabled(context) && ClientStore.isServiceEnabled(context));
    }

    /** Collection is on unless the app or its manifest switched it off. */
    public boolean isEnabled() {
        // The stored flag wins over the manifest: a stored false disables collection even when the
        // manifest enables it, and with neither set collection is on.
        Boolean stored = preferences.getStoredFlag();
        if (stored != null) {
            return stored;
        }
        Boolean manifest = settings.getBoolean("firebase_analytics_collection_enabled");
        return manifest == null || manifest;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureNotNull(Object component) {
        ensureInitialized(component);
    }

    public static void ensureStoreReady(MeasurementComponent component) {
        // Fails on null first, then throws unless the component's initialize has completed.
        ensureInitialized(component);
        component.checkInitialized();
    }

    public static void ensureActive(MeasurementComponent component) {
        ensureStoreReady(component);
    }
}
