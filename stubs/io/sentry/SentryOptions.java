// Stand-in for the crash reporter's options: outbox folder, logger and clock.
package io.sentry;

import io.sentry.android.core.AndroidLogger;

public class SentryOptions {
    private String outboxPath;
    private ILogger logger = new AndroidLogger();
    private SentryDateProvider dateProvider = java.util.Date::new;

    public String getOutboxPath() {
        return outboxPath;
    }

    public void setOutboxPath(String outboxPath) {
        this.outboxPath = outboxPath;
    }

    public ILogger getLogger() {
        return logger;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public SentryDateProvider getDateProvider() {
        return dateProvider;
    }
}
