/*
 * Converts AES-CMAC output prefix types to key variants and back through one fixed table, and
 * exposes the serializer registered for AesCmacKeyParams.
 */
package serialization;

import app.dispatch.ComponentFactory;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.KeySerializer;
import converters.EnumConverter;
import mac.AesCmacKeyParams;
import mac.KeyVariant;
import proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class AesCmacProtoSerialization {
    public static final KeySerializer SERIALIZER = new KeySerializer(new ComponentFactory(9), AesCmacKeyParams.class, ProtoKeySerialization.class);
    /**
     * UNKNOWN_PREFIX has no entry, so it has no variant. Both conversions read this one table,
     * which keeps them inverse to each other.
     */
    private static final EnumConverter VARIANTS = new EnumConverter(
            OutputPrefixType.TINK, KeyVariant.DEFAULT, OutputPrefixType.RAW, KeyVariant.NO_PREFIX,
            OutputPrefixType.CRUNCHY, KeyVariant.CRUNCHY, OutputPrefixType.LEGACY, KeyVariant.LEGACY);

    public static KeyVariant toVariant(OutputPrefixType type) throws GeneralSecurityException {
        return (KeyVariant) VARIANTS.fromProto(type);
    }

    public static OutputPrefixType toProtoOutputPrefixType(KeyVariant variant) throws GeneralSecurityException {
        return (OutputPrefixType) VARIANTS.toProto(variant);
    }
}
