/*
 * Worker-side controller for consent and collection state: policies and settings are optionally
 * persisted to preferences, and a storage denial drops the cached app-instance ids. A collection
 * change persists the flag and re-checks host.isEnabled before announcing itself. Trigger URIs
 * wait in pendingTriggers, and processTriggers registers them with the platform MeasurementManager
 * one at a time, guarded by registering. Every outcome is posted back to the worker as an h_2
 * carrying a SharedCallback for that trigger and the completed future.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.OutcomeReceiver;
import android.support.v4.media.h_2;

import callbacks.SharedCallback;

import futures.SuccessFuture;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

/** Applies consent, collection and TCF state, and registers trigger URIs one at a time. */
public final class ConsentController extends MeasurementComponent {
    /**
     * Cleared together with preferences.cachedId whenever a policy denies analytics storage.
     */
    public final AtomicReference<String> cachedValue = new AtomicReference<>();
    public final ConsentMonitor consentMonitor;
    public PreferenceReceiver prefListener;
    public ScheduledTask prefTask;
    public ScheduledTask triggerTask;
    public EventInterceptor interceptor;
    public boolean registering;
    public int retryCount = 1;
    private final Queue<TriggerUri> pendingTriggers = new ArrayDeque<>();

    ConsentController(AppMeasurementImpl host) {
        super(host);
        consentMonitor = new ConsentMonitor(host);
    }

    public void applyPolicy(ConsentPolicy policy, boolean persist) {
        if (persist) {
            // The policy is persisted first and applied second, so the stored and live policy
            // agree.
            host.preferences.setConsentPolicy(policy);
        }
        updatePolicy(policy);
    }

    /** Without analytics storage consent the cached app-instance id is dropped. */
    public void updatePolicy(ConsentPolicy policy) {
        if (!policy.isGranted(ConsentType.ANALYTICS_STORAGE)) {
            // Only a denial clears the ids: a policy with no ANALYTICS_STORAGE entry counts as
            // granted and leaves them in place.
            cachedValue.set(null);
            host.preferences.cachedId.set(null);
        }
    }

    public void applySettings(ConsentSettings settings, boolean persist) {
        if (persist) {
            // Only the serialized form is kept, and when persist is false this method changes
            // nothing.
            host.preferences.getPrefs().edit().putString("dma_consent_settings", settings.serialized).apply();
        }
    }

    public void setUserProperty(String origin, String name, Object value, boolean fromService) {
        // The value is stored as text through String.valueOf, so a null value is stored as "null".
        host.preferences.getPrefs().edit().putString("user_property_" + name, String.valueOf(value)).apply();
        host.logger.verbose.logValues("Setting user property. origin, name", origin, name);
    }

    /** Copies the IAB TCF consent string that a consent platform left in the default preferences. */
    public void updateTcfData() {
        // When no consent platform has written the key, tcString is null, and putString with null
        // removes stored_tcf_param.
        String tcString = host.preferences.getDefaultPrefs().getString("IABTCF_TCString", null);
        SharedPreferences.Editor editor = host.preferences.getPrefs().edit();
        editor.putString("stored_tcf_param", tcString).apply();
        host.logger.debug.logValue(tcString, "Tcf preferences read");
    }

    public void onCollectionEnabled() {
        host.logger.debug.log("Measurement collection enabled");
    }

    public void setCollectionEnabled(Boolean enabled, boolean persist) {
        // Throws unless called on the measurement worker thread.
        checkOnWorkerThread();
        host.logger.debug.logValue(enabled, "Setting app measurement enabled (FE)");
        if (persist) {
            host.preferences.setStoredFlag(enabled);
        }
        // host.isEnabled reads the stored flag first, so after persisting TRUE this fires. Without
        // persisting, an earlier stored false still suppresses it.
        if (Boolean.TRUE.equals(enabled) && host.isEnabled()) {
            onCollectionEnabled();
        }
    }

    public Queue<TriggerUri> getPendingTriggers() {
        return pendingTriggers;
    }

    /** Starts registering the next pending trigger URI unless one is being registered. */
    public void processTriggers() {
        checkOnWorkerThread();
        // Only one registration is in flight at a time; a call made while registering returns and
        // leaves the queue untouched.
        if (registering) {
            return;
        }
        // poll returns null on an empty queue, so an empty queue makes the call a no-op.
        TriggerUri next = pendingTriggers.poll();
        if (next == null) {
            return;
        }
        registering = true;
        host.logger.verbose.logValue(next.uri, "Registering trigger URI");
        SuccessFuture done = new SuccessFuture();
        // Shared by all three outcomes, so the worker receives each finished registration through
        // the same kind of message.
        Runnable finish = () -> host.configHelper.post(new h_2(22, new SharedCallback(this, next), done));
        try {
            // The MeasurementManager is looked up only on API 33 or later; below that, manager is
            // null and the exception path reports the failure.
            MeasurementManager manager = Build.VERSION.SDK_INT >= 33 ? host.context.getSystemService(MeasurementManager.class) : null;
            if (manager == null) {
                throw new IllegalStateException("Measurement API unavailable");
            }
            // Runnable::run as the executor runs the callback on whatever thread the platform
            // delivers it on, and finish then moves the work to the worker.
            manager.registerTrigger(Uri.parse(next.uri), Runnable::run, new OutcomeReceiver<Object, Exception>() {
                @Override
                public void onResult(Object result) {
                    done.set(result);
                    finish.run();
                }

                @Override
                public void onError(Exception error) {
                    done.setException(error);
                    finish.run();
                }
            });
        } catch (RuntimeException e) {
            // A thrown RuntimeException, including the unavailable-API case, completes the future
            // exceptionally, so the trigger still reports back.
            done.setException(e);
            finish.run();
        }
    }
}
