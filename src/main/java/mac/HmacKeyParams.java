/*
 * An immutable holder for one HMAC key; idRequirement may be null, and outputPrefix holds the
 * bytes placed before each tag.
 */
package mac;

import bytes.Bytes;
import key.BaseKey;
import keys.SecretBytesWrapper;

/** An HMAC key: its parameters, secret bytes, key id (if any) and the prefix its tags carry. */
public final class HmacKeyParams extends BaseKey {
    public final HmacParameters parameters;
    public final SecretBytesWrapper keyBytes;
    public final Integer idRequirement;
    public final Bytes outputPrefix;

    public HmacKeyParams(HmacParameters parameters, SecretBytesWrapper keyBytes, Integer idRequirement, Bytes outputPrefix) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
        this.outputPrefix = outputPrefix;
    }
}
