// Stand-in for the crash reporter's hint consumer.
package io.sentry.util;

public interface SentryConsumer {
    void accept(Object value);
}
