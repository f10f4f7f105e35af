// Stand-in for the crash reporter's network-breadcrumbs integration: its context, logger, lock, closed flag and callback.
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;

public final class NetworkBreadcrumbsIntegration {
    public final Context a;
    public final BuildInfoProvider b;
    public final ILogger c;
    public final Object d = new Object();
    public volatile boolean e;
    public NetworkBreadcrumbsNetworkCallback B;

    public NetworkBreadcrumbsIntegration(Context a, BuildInfoProvider b, ILogger c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
