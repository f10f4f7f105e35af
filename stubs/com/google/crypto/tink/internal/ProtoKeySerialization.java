// Stand-in for the crypto library's proto key serialization: a key as type URL, serialized value and output prefix.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import proto.KeyMaterialTypeProto;
import proto.OutputPrefixType;

public final class ProtoKeySerialization {
    public final String typeUrl;
    public final ByteString value;
    public final KeyMaterialTypeProto keyMaterialType;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    private ProtoKeySerialization(String typeUrl, ByteString value, KeyMaterialTypeProto keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /** A raw key carries no id; every other prefix type is built from one. */
    public static ProtoKeySerialization create(String typeUrl, ByteString value, KeyMaterialTypeProto keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
        if ((outputPrefixType == OutputPrefixType.RAW) != (idRequirement == null)) {
            throw new GeneralSecurityException("Id requirement does not match output prefix type " + outputPrefixType);
        }
        return new ProtoKeySerialization(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
