/*
 * Immutable holder that passes one service object to a posted job.
 */
package vb;

/* Holds the media browser service a posted job works on. */
public final class ServiceHelper {
    public final Object service;

    public ServiceHelper(Object service) {
        this.service = service;
    }
}
