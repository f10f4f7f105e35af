/*
 * Key with no secret bytes of its own: only the RemoteKeyParameters naming it and an output
 * prefix.
 */
package aeadkeys;

import bytes.Bytes;
import key.BaseKey;

public final class RemoteKey extends BaseKey {
    public final RemoteKeyParameters parameters;
    public final Bytes outputPrefix;

    public RemoteKey(RemoteKeyParameters parameters, Bytes outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
