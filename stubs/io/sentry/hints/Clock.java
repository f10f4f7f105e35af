// Stand-in for the measurement SDK's clock type (the build that shipped it placed it here).
package io.sentry.hints;

public class Clock {
}
