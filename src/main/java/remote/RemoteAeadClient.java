/*
 * Returns an AEAD bound to a key URI, failing with GeneralSecurityException.
 */
package remote;

import java.security.GeneralSecurityException;

import primitive.RemoteClient;

public interface RemoteAeadClient extends RemoteClient {
    RemoteAead getAead(String keyUri) throws GeneralSecurityException;
}
