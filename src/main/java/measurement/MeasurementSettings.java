package measurement;

/** Measurement settings: flag values and the app's manifest meta-data. */
public final class MeasurementSettings {
    public final Object host;

    MeasurementSettings(AppMeasurementImpl host) {
        this.host = host;
    }

    public boolean isFlagEnabled(String appId, FlagDefinition flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }
}
