// Stand-in for Tink's serialization-registry serializer index: a key or parameters class with its serialization class.
package com.google.crypto.tink.internal;

import java.util.Objects;

public final class SerializerIndex {
    private final Class<?> keyClass;
    private final Class<?> serializationClass;

    public SerializerIndex(Class<?> keyClass, Class<?> serializationClass) {
        this.keyClass = keyClass;
        this.serializationClass = serializationClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SerializerIndex && ((SerializerIndex) o).keyClass.equals(keyClass)
                && ((SerializerIndex) o).serializationClass.equals(serializationClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, serializationClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with serialization type: " + serializationClass.getSimpleName();
    }
}
