package measurement;

/** The measurement feature flags and their values. */
public final class AppFlags {
    public static final FlagDefinition ARRAY_BUNDLE_VALUES = new FlagDefinition(Boolean.TRUE);
    public static final FlagDefinition CLIENT_UPLOAD = new FlagDefinition(Boolean.TRUE);
    public static final FlagDefinition TRIGGER_URIS = new FlagDefinition(Boolean.TRUE);
    public static final FlagDefinition SKIP_ADMOB_APP_ID = new FlagDefinition(Boolean.FALSE);
    public static final FlagDefinition RECONNECT_ON_ERROR = new FlagDefinition(Boolean.TRUE);
    public static final FlagDefinition SGTM_UPLOAD = new FlagDefinition(Boolean.TRUE);
    public static final FlagDefinition SKIP_EES_CONFIG_CHECK = new FlagDefinition(Boolean.FALSE);
    public static final FlagDefinition UPLOAD_DELAY = new FlagDefinition(5000L);
    public static final FlagDefinition RECONNECT_DELAY_MILLIS = new FlagDefinition(5000L);
    public static final FlagDefinition TRIGGER_URI_MAX_AGE = new FlagDefinition(86400000L);
    public static final FlagDefinition BOOT_DELAY_SECONDS = new FlagDefinition(90);

    private AppFlags() {
    }
}
