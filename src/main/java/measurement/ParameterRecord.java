/*
 * Holds one user property as an immutable name and value pair; storeProperty writes it to the
 * user_attributes table.
 */
package measurement;

/** A user property: its name and value (null clears it). */
public final class ParameterRecord {
    public final String name;
    private final Object value;

    public ParameterRecord(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
