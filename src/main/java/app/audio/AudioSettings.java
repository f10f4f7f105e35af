package app.audio;

public class AudioSettings {
}
