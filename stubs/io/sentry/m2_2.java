// Stand-in for the crash reporter's scope callback.
package io.sentry;

public interface m2_2 {
    void e(r0_2 scope);
}
