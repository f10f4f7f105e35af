/*
 * Fieldless type held by PlayerComponent.Owner and passed to onMediaInfoChanged.
 */
package app.dispatch;

public class MediaInfo {
}
