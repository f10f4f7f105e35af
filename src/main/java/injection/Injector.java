/*
 * Creates the one instance lazily on the first call; synchronization keeps concurrent first
 * callers from making two.
 */
package injection;

/** The process-wide holder of the embedding's shared services. */
public final class Injector {
    private static Injector instance;

    public static synchronized Injector instance() {
        if (instance == null) {
            instance = new Injector();
        }
        return instance;
    }
}
