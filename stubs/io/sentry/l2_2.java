// Stand-in for the crash reporter's scope (d: sets the current transaction).
package io.sentry;

public class l2_2 implements r0_2 {
    public volatile w0_2 transaction;

    public void d(w0_2 transaction) {
        this.transaction = transaction;
    }
}
