// Stand-in for the crash reporter's lazy evaluator.
package io.sentry.util;

public interface Evaluator {
    Object evaluate();
}
