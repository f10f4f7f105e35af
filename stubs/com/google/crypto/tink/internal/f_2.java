// Stand-in for Tink's parameters serializer: the class it serializes and the serialization class it produces.
package com.google.crypto.tink.internal;

public class f_2 {
    public final Class<?> a;
    public final Class<?> b;

    public f_2(Class<?> objectClass, Class<?> serializationClass) {
        this.a = objectClass;
        this.b = serializationClass;
    }
}
