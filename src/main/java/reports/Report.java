/*
 * Holds an event name and a time in milliseconds, both fixed at construction.
 */
package reports;

/** One event for the transport: what happened and when. */
public final class Report {
    public final String event;
    public final long timeMillis;

    public Report(String event, long timeMillis) {
        this.event = event;
        this.timeMillis = timeMillis;
    }
}
