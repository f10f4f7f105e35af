// Stand-in for Tink's parameters parser: the object identifier it reads and the serialization class it reads from.
package com.google.crypto.tink.internal;

/**
 * Holds no parse function, unlike Tink's ParametersParser, which parses through its
 * parseParameters method.
 */
public class ParametersParser {
    public final Object objectIdentifier;
    public final Class<?> serializationClass;

    public ParametersParser(Object objectIdentifier, Class<?> serializationClass) {
        this.objectIdentifier = objectIdentifier;
        this.serializationClass = serializationClass;
    }
}
