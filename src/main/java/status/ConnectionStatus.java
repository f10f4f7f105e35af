/*
 * Carries one connection result code, fixed when constructed.
 */
package status;

/** Why a service connection failed: a result code (7777: the service asked for a delayed retry). */
public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
