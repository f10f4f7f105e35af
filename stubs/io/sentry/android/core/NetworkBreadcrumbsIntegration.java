// Stand-in for the crash reporter's network-breadcrumbs integration: its context, logger, lock, closed flag and callback.
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;

public final class NetworkBreadcrumbsIntegration {
    public final Context context;
    public final BuildInfoProvider buildInfoProvider;
    public final ILogger logger;
    public final Object lock = new Object();
    public volatile boolean closed;
    public NetworkBreadcrumbsNetworkCallback networkCallback;

    public NetworkBreadcrumbsIntegration(Context context, BuildInfoProvider buildInfoProvider, ILogger logger) {
        this.context = context;
        this.buildInfoProvider = buildInfoProvider;
        this.logger = logger;
    }
}
