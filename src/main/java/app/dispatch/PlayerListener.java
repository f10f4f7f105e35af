/*
 * Every callback is a default no-op, so an implementation overrides only the events it needs. Each
 * callback receives the new value only, not the old one.
 */
package app.dispatch;

import audio.AudioAttributesBundle;
import app.text.TextCues;
import video.VideoSize;

/** Receives the player's events; every callback does nothing unless overridden. */
public interface PlayerListener {
    default void onMediaInfoChanged(MediaInfo mediaInfo) {
    }

    default void onAudioSettingsChanged(AudioAttributesBundle audioAttributes) {
    }

    default void onDeviceStateChanged(DeviceState deviceState) {
    }

    default void onTextCues(TextCues cues) {
    }

    default void onVideoDimensionsChanged(VideoSize videoSize) {
    }
}
