// Stand-in for the crypto library's primitive constructor: ties a construction function to its key class.
package com.google.crypto.tink.internal;

public final class PrimitiveConstructor {
    public final PrimitiveConstructionFunction function;
    public final Class keyClass;

    public PrimitiveConstructor(PrimitiveConstructionFunction function, Class keyClass) {
        this.function = function;
        this.keyClass = keyClass;
    }
}
