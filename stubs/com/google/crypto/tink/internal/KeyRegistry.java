// Stand-in for the crypto library's key registry: turns key data into the raw primitive for its type URL.
package com.google.crypto.tink.internal;

import aead.AesGcmVariant;
import aeadkeys.GcmKey;
import aeadkeys.GcmParameters;

import app.dispatch2.DispatchFactory;

import bytes.Bytes;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import key.BaseKey;
import keys.SecretBytesWrapper;
import proto.KeyData;
import proto.OutputPrefixType;

public final class KeyRegistry {
    private static final Map<String, KeyParsingFunction> PARSERS = new HashMap<>();
    private static final Map<String, PrimitiveConstructionFunction> CONSTRUCTORS = new HashMap<>();

    static {
        // AES-GCM keys: the key proto's field 3 holds the key bytes.
        register("type.googleapis.com/google.crypto.tink.AesGcmKey", serialization -> {
            // Only the key bytes are read and the version in field 1 is skipped, whereas Tink's
            // AES-GCM key parser rejects any version other than 0.
            byte[] keyValue = protoField(serialization.value.toByteArray(), 3);
            return new GcmKey(new GcmParameters(keyValue.length, 12, 16, AesGcmVariant.DEFAULT), new SecretBytesWrapper(Bytes.copyFrom(keyValue), 5), OutputPrefixUtil.EMPTY_PREFIX);
        }, new DispatchFactory(26));
        // HMAC keys: parsed and made into a MAC by ComponentFactory's HMAC variant.
        register("type.googleapis.com/google.crypto.tink.HmacKey", new app.dispatch.ComponentFactory(0), new app.dispatch.ComponentFactory(0));
    }

    public static synchronized void register(String typeUrl, KeyParsingFunction parser, PrimitiveConstructionFunction constructor) {
        PARSERS.put(typeUrl, parser);
        CONSTRUCTORS.put(typeUrl, constructor);
    }

    /** Parses the key data as a raw key of its type and builds its primitive, which must be of the given class. */
    public static Object getPrimitive(KeyData keyData, Class primitiveClass) throws GeneralSecurityException {
        KeyParsingFunction parser;
        PrimitiveConstructionFunction constructor;
        synchronized (KeyRegistry.class) {
            parser = PARSERS.get(keyData.typeUrl);
            constructor = CONSTRUCTORS.get(keyData.typeUrl);
        }
        if (parser == null) {
            throw new GeneralSecurityException("No key manager found for key type " + keyData.typeUrl);
        }
        BaseKey key = parser.parseKey(ProtoKeySerialization.create(keyData.typeUrl, keyData.value, keyData.keyMaterialType, OutputPrefixType.RAW, null));
        Object primitive = constructor.constructPrimitive(key);
        if (!primitiveClass.isInstance(primitive)) {
            throw new GeneralSecurityException("Primitive type " + primitiveClass.getName() + " not supported by key type " + keyData.typeUrl);
        }
        return primitive;
    }

    /** The bytes of a length-delimited field of a serialized proto message. */
    private static byte[] protoField(byte[] message, int field) throws GeneralSecurityException {
        try {
            ByteBuffer in = ByteBuffer.wrap(message);
            while (in.hasRemaining()) {
                long tag = varint(in);
                if ((tag & 7) == 0) {
                    varint(in);
                } else if ((tag & 7) == 2) {
                    byte[] value = new byte[(int) varint(in)];
                    in.get(value);
                    // The first copy of the field is returned, whereas protobuf parsing keeps the
                    // last copy of a repeated singular field.
                    if (tag >>> 3 == field) {
                        return value;
                    }
                } else {
                    // Fixed32 and fixed64 fields end the parse here, whereas protobuf parsers skip
                    // over them.
                    throw new GeneralSecurityException("unsupported wire type " + (tag & 7));
                }
            }
        } catch (RuntimeException e) {
            throw new GeneralSecurityException("malformed key proto", e);
        }
        throw new GeneralSecurityException("key proto lacks field " + field);
    }

    private static long varint(ByteBuffer in) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }
}
