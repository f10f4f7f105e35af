// Stand-in for Tink's parameters serializer: the class it serializes and the serialization class it produces.
package com.google.crypto.tink.internal;

/**
 * Holds no serialize function, unlike Tink's ParametersSerializer, which serializes through its
 * serializeParameters method.
 */
public class ParametersSerializer {
    public final Class<?> objectClass;
    public final Class<?> serializationClass;

    public ParametersSerializer(Class<?> objectClass, Class<?> serializationClass) {
        this.objectClass = objectClass;
        this.serializationClass = serializationClass;
    }
}
