/*
 * Fieldless type that PlayerListener.onDeviceStateChanged receives; identity is its only content.
 */
package app.dispatch;

public class DeviceState {
}
