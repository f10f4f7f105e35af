// Stand-in for the crash reporter's logger interface (log: a formatted message, or a message with a throwable).
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, String message, Throwable throwable);
}
