// Stand-in for the crypto library's primitive-construction function: builds a primitive from a key.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

import key.BaseKey;

public interface c0_2 {
    Object constructPrimitive(BaseKey key) throws GeneralSecurityException;
}
