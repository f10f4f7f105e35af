/*
 * Stores the subscription options as an untyped Object, set once at construction.
 */
package f0;

/* A client's subscription to a media id: the options it subscribed with. */
public final class ResultEntry {
    public final Object options;

    public ResultEntry(Object options) {
        this.options = options;
    }
}
