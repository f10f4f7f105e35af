// Stand-in for Tink's parameters serialization function: parameters to a key template.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public interface ParametersSerializationFunction {
    ProtoParametersSerialization serializeParameters(crypto.Parameters parameters) throws GeneralSecurityException;
}
