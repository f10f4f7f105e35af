// Stand-in for the crypto library's legacy proto key: a key known only by its proto serialization.
package com.google.crypto.tink.internal;

import key.BaseKey;

public final class LegacyProtoKey extends BaseKey {
    public final ProtoKeySerialization serialization;

    /**
     * Takes no SecretKeyAccess, whereas Tink's LegacyProtoKey constructor demands one for secret
     * key material.
     */
    public LegacyProtoKey(ProtoKeySerialization serialization) {
        this.serialization = serialization;
    }

    /** Access check before the serialization is read: it must be present. */
    public static void requirePresent(ProtoKeySerialization serialization) {
        if (serialization == null) {
            throw new NullPointerException("serialization");
        }
    }
}
