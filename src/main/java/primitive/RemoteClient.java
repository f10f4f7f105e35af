/*
 * Says whether it handles a given key URI; RemoteClients picks the first that does.
 */
package primitive;

/** A client of a remote key service. */
public interface RemoteClient {
    boolean supports(String keyUri);
}
