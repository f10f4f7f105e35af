// Stand-in for Tink's parameters parser: the object identifier it reads and the serialization class it reads from.
package com.google.crypto.tink.internal;

public class d_2 {
    public final Object a;
    public final Class<?> b;

    public d_2(Object objectIdentifier, Class<?> serializationClass) {
        this.a = objectIdentifier;
        this.b = serializationClass;
    }
}
