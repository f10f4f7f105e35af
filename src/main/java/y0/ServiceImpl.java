/*
 * Holds the ClientRegistry it serves, fixed at construction.
 */
package y0;

/* The service's platform implementation, bound to its service. */
public final class ServiceImpl {
    public final ClientRegistry service;

    public ServiceImpl(ClientRegistry service) {
        this.service = service;
    }
}
