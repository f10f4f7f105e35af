// Stand-in for the crash reporter's scope callback.
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
