// Stand-in for the crypto library's primitive-construction function: builds a primitive from a key.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

import key.BaseKey;

public interface PrimitiveConstructionFunction {
    Object constructPrimitive(BaseKey key) throws GeneralSecurityException;
}
