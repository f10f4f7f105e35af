// Stand-in for Tink's parameters parsing function: a key template back to parameters.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public interface ParametersParsingFunction {
    crypto.Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException;
}
