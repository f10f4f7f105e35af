// Stand-in for the crypto library's primitive constructor: ties a construction function to its key class.
package com.google.crypto.tink.internal;

public final class b0_2 {
    public final c0_2 function;
    public final Class keyClass;

    public b0_2(c0_2 function, Class keyClass) {
        this.function = function;
        this.keyClass = keyClass;
    }
}
