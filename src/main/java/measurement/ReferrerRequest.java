/*
 * Pairs a package name with a Client that wraps the measurement instance making the request. The
 * constructor creates the Client itself, so each request holds its own wrapper around the same
 * measurement instance.
 */
package measurement;

/** A query of the Install Referrer service for a package, made by a measurement client. */
public final class ReferrerRequest {
    public final String packageName;
    public final Client client;

    public ReferrerRequest(String packageName, AppMeasurementImpl measurement) {
        this.packageName = packageName;
        this.client = new Client(measurement);
    }

    /** The client that asks. */
    public static final class Client {
        public final AppMeasurementImpl measurement;

        Client(AppMeasurementImpl measurement) {
            this.measurement = measurement;
        }
    }
}
