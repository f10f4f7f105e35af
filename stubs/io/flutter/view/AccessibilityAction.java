// Stand-in for the Flutter embedding's accessibility action enum (AccessibilityBridge.Action).
package io.flutter.view;

public enum AccessibilityAction {
    /**
     * Fewer values than the embedding's enum, and no bit values.
     */
    TAP, LONG_PRESS, SCROLL_LEFT, SCROLL_RIGHT, SCROLL_UP, SCROLL_DOWN, SET_TEXT, DID_GAIN_ACCESSIBILITY_FOCUS
}
