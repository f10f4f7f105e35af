// Stand-in for the crash reporter's logger interface (n: formatted message, x: message with a throwable).
package io.sentry;

public interface ILogger {
    void n(SentryLevel level, String message, Object... args);

    void x(SentryLevel level, String message, Throwable throwable);
}
