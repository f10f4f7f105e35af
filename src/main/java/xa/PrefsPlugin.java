/*
 * Binds the plugin to one PrefsStore, fixed at construction.
 */
package xa;

/* The secure-storage plugin: answers storage method calls from its store. */
public final class PrefsPlugin {
    public final PrefsStore store;

    public PrefsPlugin(PrefsStore store) {
        this.store = store;
    }
}
