/*
 * The URI string is stored unchecked, so null is accepted.
 */
package aeadkeys;

/** A key kept by a key service, named by its URI. */
public final class RemoteKeyParameters {
    public final String keyUri;

    public RemoteKeyParameters(String keyUri) {
        this.keyUri = keyUri;
    }
}
