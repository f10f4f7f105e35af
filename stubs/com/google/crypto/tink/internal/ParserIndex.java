// Stand-in for Tink's serialization-registry parser index: a serialization class with an object identifier.
package com.google.crypto.tink.internal;

import java.util.Objects;

public final class ParserIndex {
    private final Class<?> serializationClass;
    private final Object objectIdentifier;

    public ParserIndex(Class<?> serializationClass, Object objectIdentifier) {
        this.serializationClass = serializationClass;
        this.objectIdentifier = objectIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParserIndex && ((ParserIndex) o).serializationClass.equals(serializationClass)
                && ((ParserIndex) o).objectIdentifier.equals(objectIdentifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, objectIdentifier);
    }

    @Override
    public String toString() {
        return serializationClass.getSimpleName() + ", object identifier: " + objectIdentifier;
    }
}
