// Stand-in for Tink's key parser: the object identifier it reads and the serialization class it reads from.
package com.google.crypto.tink.internal;

/**
 * Holds no parse function, unlike Tink's KeyParser, which parses serializations through its
 * parseKey method.
 */
public class KeyParser {
    public final Object objectIdentifier;
    public final Class<?> serializationClass;

    public KeyParser(Object objectIdentifier, Class<?> serializationClass) {
        this.objectIdentifier = objectIdentifier;
        this.serializationClass = serializationClass;
    }
}
