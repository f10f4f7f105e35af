package measurement;

/** A measurement feature flag with its value. */
public final class FlagDefinition {
    private final Object value;

    FlagDefinition(Object value) {
        this.value = value;
    }

    /** The flag's value; a non-null argument is an override read in its place. */
    public Object get(Object override) {
        return override != null ? override : value;
    }
}
