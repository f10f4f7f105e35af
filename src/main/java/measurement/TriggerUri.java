/*
 * Immutable record of one trigger URI with its time and source id; the source id is the same one
 * used as the key in the stored trigger timestamps.
 */
package measurement;

/** A trigger URI available for registration, from one source at one time. */
public final class TriggerUri {
    public final String uri;
    public final long timestamp;
    public final int sourceId;

    public TriggerUri(String uri, long timestamp, int sourceId) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.sourceId = sourceId;
    }
}
