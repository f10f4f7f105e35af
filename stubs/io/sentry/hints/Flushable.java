// Stand-in for the crash reporter's flushable hint (waitFlush: false on timeout).
package io.sentry.hints;

public interface Flushable {
    boolean waitFlush();
}
