/*
 * Wraps one private SharedPreferences file that components read and write through typed holders
 * (ConfigCache, TimestampStore, CompositeHandler) and through accessors for consent, the
 * collection flag, trigger times and session activity. getPrefs opens the file lazily, and
 * onInitialize calls it so the file is ready once the component initializes. Every accessor goes
 * through getPrefs, so none of them depends on that call order. Writes use apply, so later reads
 * see them at once while the disk write happens in the background.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import app.platform.CompositeHandler;

import cache.ConfigCache;

import java.util.concurrent.atomic.AtomicBoolean;

/** The measurement SharedPreferences and the values kept in them. */
public final class PreferenceStore extends MeasurementComponent {
    /**
     * 30 minutes, 1,800,000 ms, of inactivity, after which isSessionExpired reports true.
     */
    static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    /**
     * Null until getPrefs first runs, so read it through getPrefs rather than directly.
     */
    public SharedPreferences sharedPrefs;
    public final ConfigCache personalizationPref = new ConfigCache(this, "user_property_allow_personalized_ads");
    public final TimestampStore firstOpenTime = new TimestampStore(this, "first_open_time");
    public final ConfigCache diagnosticsPref = new ConfigCache(this, "consent_diagnostics");
    public final ConfigCache cachedId = new ConfigCache(this, "app_instance_id");
    public final ConfigCache rolloutState = new ConfigCache(this, "rollout_state");
    public final TimestampStore sessionIdStore = new TimestampStore(this, "session_id");
    public final TimestampStore lastActiveTime = new TimestampStore(this, "last_active_time");
    /** The default event parameters the app set, kept as a bundle. */
    public final CompositeHandler storedState = new CompositeHandler(this, "default_event_parameters");
    public final AtomicBoolean initComplete = new AtomicBoolean();

    PreferenceStore(AppMeasurementImpl host) {
        super(host);
    }

    @Override
    public void onInitialize() {
        getPrefs();
    }

    public SharedPreferences getPrefs() {
        if (sharedPrefs == null) {
            // MODE_PRIVATE makes the file readable only by this app's uid.
            sharedPrefs = context().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
        return sharedPrefs;
    }

    private Context context() {
        return host.context;
    }

    /** The app's default preferences, where a consent management platform keeps the IAB TCF values. */
    public SharedPreferences getDefaultPrefs() {
        // Unlike getPrefs, this is looked up again on each call and is not cached.
        return context().getSharedPreferences(context().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public ConsentPolicy getConsentPolicy() {
        // A missing consent_source reads as 100. ConsentPolicy.parse receives null when no
        // settings string was stored.
        return new ConsentPolicy(ConsentPolicy.parse(getPrefs().getString("consent_settings", null)), getPrefs().getInt("consent_source", 100));
    }

    void setConsentPolicy(ConsentPolicy policy) {
        // The string form and the source are written in one edit, so a reader never sees one
        // updated without the other.
        getPrefs().edit().putString("consent_settings", policy.toString()).putInt("consent_source", policy.source).apply();
    }

    public boolean canApplySource(int source) {
        // ConsentPolicy.hasPrecedence makes the decision, comparing the given source with the
        // stored one (100 when none was stored).
        return ConsentPolicy.hasPrecedence(source, getConsentPolicy().source);
    }

    public ConsentSettings getConsentSettings() {
        return ConsentSettings.parse(getPrefs().getString("dma_consent_settings", null));
    }

    /** Whether collection was switched on or off by the app; null when it never was. */
    public Boolean getStoredFlag() {
        // The contains check makes this three-valued: an absent key gives null, so callers never
        // see the default true passed to getBoolean for an unset flag.
        return getPrefs().contains("measurement_enabled") ? getPrefs().getBoolean("measurement_enabled", true) : null;
    }

    public void setStoredFlag(Boolean enabled) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Null removes the key, so getStoredFlag returns null again afterwards.
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    public void setDeferredCollection(boolean deferred) {
        getPrefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** The newest trigger time handled per source id, kept as "id:time,id:time". */
    public SparseArray<Long> getTriggerTimestamps() {
        SparseArray<Long> times = new SparseArray<>();
        // An unset value reads as the empty string. Its split gives one empty pair, which the
        // colon test skips, so the result is empty.
        for (String pair : getPrefs().getString("trigger_timestamps", "").split(",")) {
            int colon = pair.indexOf(':');
            // colon > 0 also skips a pair with nothing before its colon.
            if (colon > 0) {
                // Example: "3:100,5:200" maps 3 to 100 and 5 to 200.
                times.put(Integer.parseInt(pair.substring(0, colon)), Long.parseLong(pair.substring(colon + 1)));
            }
        }
        return times;
    }

    public void setTriggerTimestamp(int sourceId, long timestamp) {
        SparseArray<Long> times = getTriggerTimestamps();
        // Keeps the larger time: with 3 stored as 100, setting (3, 50) keeps 100 and setting (3,
        // 150) stores 150. An absent id defaults to the new time itself.
        times.put(sourceId, Math.max(timestamp, times.get(sourceId, timestamp)));
        StringBuilder out = new StringBuilder();
        // SparseArray iterates keys in ascending order, so the string is rewritten sorted by
        // source id, comma-separated, with no trailing comma.
        for (int i = 0; i < times.size(); i++) {
            out.append(i == 0 ? "" : ",").append(times.keyAt(i)).append(':').append(times.valueAt(i));
        }
        getPrefs().edit().putString("trigger_timestamps", out.toString()).apply();
    }

    public boolean isSessionExpired(long now) {
        // An unset lastActiveTime reads as 0, so any now above 1,800,000 counts as expired. With
        // last activity at 1,000,000, a now of 2,900,000 gives 1,900,000 and is expired, while a
        // now of 2,800,000 is not.
        return now - lastActiveTime.get() > SESSION_TIMEOUT_MILLIS;
    }
}
