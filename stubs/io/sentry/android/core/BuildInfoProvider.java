// Stand-in for Sentry Android's build-info provider (the device's SDK level, handed to the network helpers).
package io.sentry.android.core;

public class BuildInfoProvider {
}
