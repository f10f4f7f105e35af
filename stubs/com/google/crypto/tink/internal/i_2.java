// Stand-in for the crypto library's legacy proto key: a key known only by its proto serialization.
package com.google.crypto.tink.internal;

import key.BaseKey;

public final class i_2 extends BaseKey {
    public final ProtoKeySerialization w;

    public i_2(ProtoKeySerialization serialization) {
        this.w = serialization;
    }

    /** Access check before the serialization is read: it must be present. */
    public static void V(ProtoKeySerialization serialization) {
        if (serialization == null) {
            throw new NullPointerException("serialization");
        }
    }
}
