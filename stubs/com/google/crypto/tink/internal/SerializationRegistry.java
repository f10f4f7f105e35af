// Stand-in for Tink's serialization registry: the four lookup maps a registry builder collected.
package com.google.crypto.tink.internal;

import app.platform.CompositeHandler;
import java.util.HashMap;
import java.util.Map;

public final class SerializationRegistry {
    /** Parameters serializers, parameters parsers, key serializers and key parsers. */
    public final Map parametersSerializers;
    public final Map parametersParsers;
    public final Map keySerializers;
    public final Map keyParsers;

    public SerializationRegistry(CompositeHandler builder) {
        parametersSerializers = new HashMap<>((Map) builder.primary);
        parametersParsers = new HashMap<>((Map) builder.secondary);
        keySerializers = new HashMap<>((Map) builder.tertiary);
        keyParsers = new HashMap<>((Map) builder.quaternary);
    }
}
