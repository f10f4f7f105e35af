/*
 * Each flag couples a meta-data key with a typed default: Boolean for the switches, Long for the
 * two delays and TRIGGER_URI_MAX_AGE, and Integer for BOOT_DELAY_SECONDS. All are static finals
 * shared across the process.
 */
package measurement;

/** The measurement feature flags: the meta-data key that sets each one, and its default. */
public final class AppFlags {
    public static final FlagDefinition ARRAY_BUNDLE_VALUES = new FlagDefinition("measurement.array_bundle_values", Boolean.TRUE);
    public static final FlagDefinition CLIENT_UPLOAD = new FlagDefinition("measurement.client_upload", Boolean.TRUE);
    public static final FlagDefinition TRIGGER_URIS = new FlagDefinition("measurement.trigger_uris", Boolean.TRUE);
    public static final FlagDefinition SKIP_ADMOB_APP_ID = new FlagDefinition("measurement.skip_admob_app_id", Boolean.FALSE);
    public static final FlagDefinition RECONNECT_ON_ERROR = new FlagDefinition("measurement.reconnect_on_error", Boolean.TRUE);
    public static final FlagDefinition SGTM_UPLOAD = new FlagDefinition("measurement.sgtm_upload", Boolean.TRUE);
    public static final FlagDefinition SKIP_EES_CONFIG_CHECK = new FlagDefinition("measurement.skip_ees_config_check", Boolean.FALSE);
    public static final FlagDefinition UPLOAD_DELAY = new FlagDefinition("measurement.upload_delay", 5000L);
    public static final FlagDefinition RECONNECT_DELAY_MILLIS = new FlagDefinition("measurement.reconnect_delay_millis", 5000L);
    public static final FlagDefinition TRIGGER_URI_MAX_AGE = new FlagDefinition("measurement.trigger_uri_max_age", 86400000L);
    /**
     * 90 is an int literal, so this default boxes to Integer, not Long; a reader that casts it to
     * Long would throw ClassCastException.
     */
    public static final FlagDefinition BOOT_DELAY_SECONDS = new FlagDefinition("measurement.boot_delay_seconds", 90);

    /**
     * Private, so the class serves only to hold these constants.
     */
    private AppFlags() {
    }
}
