// Stand-in for the crash reporter's options: outbox folder, logger and clock.
package io.sentry;

import io.sentry.android.core.AndroidLogger;

public class SentryOptions {
    private String outboxPath;
    /**
     * Always logs to Logcat and cannot be replaced, where Sentry's options default to a no-op
     * logger with a setter.
     */
    private final ILogger logger = new AndroidLogger();
    private final SentryDateProvider dateProvider = java.util.Date::new;

    public String getOutboxPath() {
        return outboxPath;
    }

    public void setOutboxPath(String outboxPath) {
        this.outboxPath = outboxPath;
    }

    public ILogger getLogger() {
        return logger;
    }

    public SentryDateProvider getDateProvider() {
        return dateProvider;
    }
}
