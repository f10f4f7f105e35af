/*
 * Immutable pairing of an app id with the property's ParameterRecord contents; no field is
 * validated.
 */
package measurement;

/** A conditional user property of an app. */
public final class EventRecord {
    public final String appId;
    public final ParameterRecord content;

    public EventRecord(String appId, ParameterRecord content) {
        this.appId = appId;
        this.content = content;
    }
}
