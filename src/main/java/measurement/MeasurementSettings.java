/*
 * Reads settings from the app's manifest meta-data, fetched anew on each call, and from a system
 * property read once per instance. Construction publishes the instance to FlagDefinition, so flags
 * resolve against this app's meta-data, and a later instance replaces it.
 */
package measurement;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Measurement settings: flag values and the app's manifest meta-data. */
public final class MeasurementSettings {
    public final AppMeasurementImpl host;
    /** The app that logs debug events at once (set by adb as the system property debug.firebase.analytics.app). */
    public final String debugAppName = systemProperty("debug.firebase.analytics.app");
    public AppIdentity identity;

    MeasurementSettings(AppMeasurementImpl host) {
        this.host = host;
        FlagDefinition.settings = this;
    }

    /** An Android system property, through the hidden SystemProperties; empty when it is unset or unreadable. */
    static String systemProperty(String key) {
        try {
            // Reflection reaches the hidden class; any ReflectiveOperationException, including one
            // thrown inside get, yields "".
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    public long getVersion() {
        return 119002L;
    }

    public boolean isFlagEnabled(String appId, FlagDefinition flag) {
        // Only Boolean.TRUE counts, so a meta-data string "true" gives false, and appId does not
        // affect the result.
        return Boolean.TRUE.equals(flag.get(null));
    }

    Bundle metaData() {
        try {
            // Returns null when the package is not found or when it declares no meta-data.
            ApplicationInfo info = host.context.getPackageManager().getApplicationInfo(host.context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A boolean from the manifest meta-data, or null when the app does not set it. */
    public Boolean getBoolean(String key) {
        Bundle metaData = metaData();
        // Checked with containsKey so that an unset key gives null, not false; a key set to a
        // non-boolean reads as false through Bundle.getBoolean.
        return metaData != null && metaData.containsKey(key) ? metaData.getBoolean(key) : null;
    }

    public ConsentStatus getConsentStatus(String key, boolean unused) {
        // A null from an unset key parses as UNINITIALIZED.
        return ConsentStatus.parse(getBoolean(key));
    }

    public boolean skipRegistrationCheck() {
        return Boolean.TRUE.equals(getBoolean("google_analytics_skip_registration_check"));
    }

    public boolean hasCollectionOverride() {
        // True when the key is set at all, whether to true or to false.
        return getBoolean("firebase_analytics_collection_deactivated") != null;
    }
}
