/*
 * Picks a client for a key URI by asking each registered client in list order and returning the
 * first that accepts it; if none does, it throws GeneralSecurityException naming the URI.
 */
package primitive;

import java.security.GeneralSecurityException;
import java.util.List;

import remote.KeystoreClient;

/** The key-service clients of this app; the platform keystore client is always present. */
public final class RemoteClients {
    /**
     * Built once at class load as an immutable list.
     */
    private static final List<RemoteClient> CLIENTS = List.of(new KeystoreClient());

    public static RemoteClient forUri(String keyUri) throws GeneralSecurityException {
        for (RemoteClient client : CLIENTS) {
            if (client.supports(keyUri)) {
                return client;
            }
        }
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
