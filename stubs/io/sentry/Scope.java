// Stand-in for the crash reporter's scope (setTransaction: sets the current transaction).
package io.sentry;

public class Scope implements IScope {
    public volatile ITransaction transaction;

    public void setTransaction(ITransaction transaction) {
        this.transaction = transaction;
    }
}
