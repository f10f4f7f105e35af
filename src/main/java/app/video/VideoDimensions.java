package app.video;

public class VideoDimensions {
}
