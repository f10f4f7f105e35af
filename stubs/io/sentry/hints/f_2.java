// Stand-in for the crash reporter's flushable hint (d: waits for the flush, false on timeout).
package io.sentry.hints;

public interface f_2 {
    boolean d();
}
