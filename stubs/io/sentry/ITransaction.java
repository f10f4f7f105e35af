// Stand-in for the crash reporter's transaction interface.
package io.sentry;

public interface ITransaction {
}
