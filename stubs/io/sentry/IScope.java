// Stand-in for the crash reporter's scope interface.
package io.sentry;

public interface IScope {
}
