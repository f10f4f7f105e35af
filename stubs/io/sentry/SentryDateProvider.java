// Stand-in for the crash reporter's clock for event and breadcrumb timestamps.
package io.sentry;

import java.util.Date;

public interface SentryDateProvider {
    Date now();
}
