/*
 * An immutable holder whose three fields are final and set once; idRequirement is a boxed Integer,
 * so it can be null.
 */
package mac;

import key.BaseKey;
import keys.SecretBytesWrapper;

/** An AES-CMAC key: its parameters, secret bytes and the key id it must carry, if any. */
public final class AesCmacKeyParams extends BaseKey {
    public final AesCmacParameters parameters;
    public final SecretBytesWrapper keyBytes;
    public final Integer idRequirement;

    public AesCmacKeyParams(AesCmacParameters parameters, SecretBytesWrapper keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
