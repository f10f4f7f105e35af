// Stand-in for the crash reporter's envelope sender (g: its logger).
package io.sentry;

public class u_2 {
    public final ILogger g;

    public u_2(ILogger logger) {
        this.g = logger;
    }
}
