// Stand-in for the crash reporter's network callback: each network change becomes a timestamped breadcrumb on the hub.
package io.sentry.android.core;

import android.net.ConnectivityManager;
import android.net.Network;

import io.sentry.SentryDateProvider;
import io.sentry.IHub;

public final class NetworkBreadcrumbsNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final IHub hub;
    private final SentryDateProvider dateProvider;

    public NetworkBreadcrumbsNetworkCallback(IHub hub, BuildInfoProvider buildInfo, SentryDateProvider dateProvider) {
        this.hub = hub;
        this.dateProvider = dateProvider;
    }

    /**
     * Capability changes add no breadcrumb here, unlike Sentry's callback, which also records
     * them.
     */
    @Override
    public void onAvailable(Network network) {
        hub.addBreadcrumb(dateProvider.now(), "network.event", "NETWORK_AVAILABLE");
    }

    @Override
    public void onLost(Network network) {
        hub.addBreadcrumb(dateProvider.now(), "network.event", "NETWORK_LOST");
    }
}
