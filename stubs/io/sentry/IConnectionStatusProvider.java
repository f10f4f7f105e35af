// Stand-in for Sentry's connection-status provider interface.
package io.sentry;

public interface IConnectionStatusProvider {
    enum ConnectionStatus { UNKNOWN, CONNECTED, DISCONNECTED, NO_PERMISSION }

    interface IConnectionStatusObserver {
        void onConnectionStatusChanged(ConnectionStatus status);
    }

    ConnectionStatus getConnectionStatus();

    String getConnectionType();

    boolean addConnectionStatusObserver(IConnectionStatusObserver observer);

    void removeConnectionStatusObserver(IConnectionStatusObserver observer);
}
