package remote;

import primitive.AeadPrimitive;

/** An AEAD whose key stays in a key service. */
public interface RemoteAead extends AeadPrimitive {
}
