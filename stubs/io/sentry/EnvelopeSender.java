// Stand-in for the crash reporter's envelope sender.
package io.sentry;

public class EnvelopeSender {
    public final ILogger logger;

    public EnvelopeSender(ILogger logger) {
        this.logger = logger;
    }
}
