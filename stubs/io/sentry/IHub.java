// Stand-in for the crash reporter's hub: the scope that collects breadcrumbs for the next event.
package io.sentry;

import java.util.Date;

public interface IHub {
    void addBreadcrumb(Date timestamp, String category, String message);
}
