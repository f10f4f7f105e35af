// Stand-in for the crash reporter's lazy evaluator.
package io.sentry.util;

public interface c_2 {
    Object c();
}
