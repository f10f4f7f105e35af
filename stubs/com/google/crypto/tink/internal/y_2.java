// Stand-in for the crypto library's key parser: rebuilds a key from its proto serialization.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

import key.BaseKey;

public interface y_2 {
    BaseKey j(ProtoKeySerialization serialization) throws GeneralSecurityException;
}
