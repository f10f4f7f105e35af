// Stand-in for Sentry Android's network callback: reports every connectivity change to the observer with the provider's current status.
package io.sentry.android.core.internal.util;

import android.net.ConnectivityManager;
import android.net.Network;
import io.sentry.IConnectionStatusProvider;

/**
 * Reports each of the four network events to the observer with the provider's freshly queried
 * status, ignoring the event's own arguments.
 */
public final class ConnectionStatusCallback extends ConnectivityManager.NetworkCallback {
    private final IConnectionStatusProvider provider;
    private final IConnectionStatusProvider.IConnectionStatusObserver observer;

    public ConnectionStatusCallback(IConnectionStatusProvider provider, IConnectionStatusProvider.IConnectionStatusObserver observer) {
        this.provider = provider;
        this.observer = observer;
    }

    @Override
    public void onAvailable(Network network) {
        observer.onConnectionStatusChanged(provider.getConnectionStatus());
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        observer.onConnectionStatusChanged(provider.getConnectionStatus());
    }

    @Override
    public void onLost(Network network) {
        observer.onConnectionStatusChanged(provider.getConnectionStatus());
    }

    @Override
    public void onUnavailable() {
        observer.onConnectionStatusChanged(provider.getConnectionStatus());
    }
}
