/*
 * Immutable wrapper around an app id, passed with every service call.
 */
package measurement;

/** The app as the measurement service knows it. */
public final class ServiceRecord {
    public final String appId;

    public ServiceRecord(String appId) {
        this.appId = appId;
    }
}
