// Stand-in for Tink's key parser: the object identifier it reads and the serialization class it reads from.
package com.google.crypto.tink.internal;

public class x_2 {
    public final Object a;
    public final Class<?> b;

    public x_2(Object objectIdentifier, Class<?> serializationClass) {
        this.a = objectIdentifier;
        this.b = serializationClass;
    }
}
