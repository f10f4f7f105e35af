// Stand-in for Tink's key serializer: the class it serializes and the serialization class it produces.
package com.google.crypto.tink.internal;

public class KeySerializer {
    public final Class<?> objectClass;
    public final Class<?> serializationClass;

    /**
     * With this constructor, function stays null, whereas Tink's KeySerializer always carries its
     * serializing function.
     */
    public KeySerializer(Class<?> objectClass, Class<?> serializationClass) {
        this.objectClass = objectClass;
        this.serializationClass = serializationClass;
    }

    /** The function that serializes keys of objectClass. */
    public KeySerializationFunction function;

    public KeySerializer(KeySerializationFunction function, Class<?> objectClass, Class<?> serializationClass) {
        this(objectClass, serializationClass);
        this.function = function;
    }
}
