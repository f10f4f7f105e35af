/*
 * Maps HMAC parameters and their enums to proto form through two fixed converters, and builds the
 * params message field by field.
 */
package serialization;

import converters.EnumConverter;
import mac.HashType;
import mac.HmacParameters;
import mac.HmacVariant;
import proto.HashTypeProto;
import proto.HmacParamsProto;
import proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class HmacProtoSerialization {
    public static final EnumConverter OUTPUT_PREFIX_CONVERTER = new EnumConverter(
            OutputPrefixType.TINK, HmacVariant.DEFAULT, OutputPrefixType.RAW, HmacVariant.NO_PREFIX,
            OutputPrefixType.CRUNCHY, HmacVariant.CRUNCHY, OutputPrefixType.LEGACY, HmacVariant.LEGACY);
    /**
     * Has no entry for UNKNOWN_HASH, so only the five listed hashes have a mapping.
     */
    public static final EnumConverter HASH_CONVERTER = new EnumConverter(
            HashTypeProto.SHA1, HashType.SHA1, HashTypeProto.SHA224, HashType.SHA224, HashTypeProto.SHA256, HashType.SHA256,
            HashTypeProto.SHA384, HashType.SHA384, HashTypeProto.SHA512, HashType.SHA512);

    public static HmacParamsProto toProtoParams(HmacParameters parameters) throws GeneralSecurityException {
        com.google.crypto.tink.shaded.protobuf.MessageBuilder builder = HmacParamsProto.newBuilder();
        // copyOnWrite is called before each write to builder.instance, so keep that pairing when
        // adding fields.
        builder.copyOnWrite();
        HmacParamsProto.setTagSize((HmacParamsProto) builder.instance, parameters.tagSize);
        builder.copyOnWrite();
        // The hash is converted to its proto constant first, and then setHash stores that
        // constant's ordinal.
        HmacParamsProto.setHash((HmacParamsProto) builder.instance, (HashTypeProto) HASH_CONVERTER.toProto(parameters.hashType));
        return (HmacParamsProto) builder.build();
    }
}
