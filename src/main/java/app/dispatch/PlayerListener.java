package app.dispatch;

import app.audio.AudioSettings;
import app.text.TextCues;
import video.VideoSize;

/** Receives the player's events; every callback does nothing unless overridden. */
public interface PlayerListener {
    default void onMediaInfoChanged(MediaInfo mediaInfo) {
    }

    default void onAudioSettingsChanged(AudioSettings audioSettings) {
    }

    default void onDeviceStateChanged(DeviceState deviceState) {
    }

    default void onTextCues(TextCues cues) {
    }

    default void onVideoDimensionsChanged(VideoSize videoSize) {
    }
}
