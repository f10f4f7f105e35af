// Stand-in for Tink's key serializer: the class it serializes and the serialization class it produces.
package com.google.crypto.tink.internal;

public class z_2 {
    public final Class<?> a;
    public final Class<?> b;

    public z_2(Class<?> objectClass, Class<?> serializationClass) {
        this.a = objectClass;
        this.b = serializationClass;
    }

    /** The function that serializes keys of class a. */
    public a0_2 c;

    public z_2(a0_2 function, Class<?> objectClass, Class<?> serializationClass) {
        this(objectClass, serializationClass);
        this.c = function;
    }
}
