// Stand-in for the crypto library's key registry: turns key data into the raw primitive for its type URL.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import key.BaseKey;
import proto.KeyData;
import proto.OutputPrefixType;

public final class l0_2 {
    private static final Map<String, y_2> PARSERS = new HashMap<>();
    private static final Map<String, c0_2> CONSTRUCTORS = new HashMap<>();

    public static synchronized void register(String typeUrl, y_2 parser, c0_2 constructor) {
        PARSERS.put(typeUrl, parser);
        CONSTRUCTORS.put(typeUrl, constructor);
    }

    /** Parses the key data as a raw key of its type and builds its primitive, which must be of the given class. */
    public static Object R0(KeyData keyData, Class primitiveClass) throws GeneralSecurityException {
        y_2 parser;
        c0_2 constructor;
        synchronized (l0_2.class) {
            parser = PARSERS.get(keyData.typeUrl);
            constructor = CONSTRUCTORS.get(keyData.typeUrl);
        }
        if (parser == null) {
            throw new GeneralSecurityException("No key manager found for key type " + keyData.typeUrl);
        }
        BaseKey key = parser.j(ProtoKeySerialization.create(keyData.typeUrl, keyData.value, keyData.keyMaterialType, OutputPrefixType.RAW, null));
        Object primitive = constructor.constructPrimitive(key);
        if (!primitiveClass.isInstance(primitive)) {
            throw new GeneralSecurityException("Primitive type " + primitiveClass.getName() + " not supported by key type " + keyData.typeUrl);
        }
        return primitive;
    }
}
