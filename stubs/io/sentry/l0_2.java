// Stand-in for the crash reporter's hub: the scope that collects breadcrumbs for the next event.
package io.sentry;

public interface l0_2 {
    void addBreadcrumb(String category, String message);
}
