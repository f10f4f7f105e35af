// Stand-in for Tink's parameters serialization: parameters written as one key template.
package com.google.crypto.tink.internal;

import proto.KeyDataProto;

public final class ProtoParametersSerialization {
    public final KeyDataProto keyTemplate;

    private ProtoParametersSerialization(KeyDataProto keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static ProtoParametersSerialization create(KeyDataProto keyTemplate) {
        return new ProtoParametersSerialization(keyTemplate);
    }
}
