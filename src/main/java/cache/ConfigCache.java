/*
 * Reads and writes one preferences entry under a fixed key. It fetches the store's preferences
 * afresh on every call.
 */
package cache;

import measurement.PreferenceStore;

/** One string kept in the measurement preferences; null removes it. */
public final class ConfigCache {
    private final PreferenceStore store;
    private final String key;

    public ConfigCache(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public String get() {
        // A missing key returns null.
        return store.getPrefs().getString(key, null);
    }

    public void set(String value) {
        // Each set opens a new editor and writes only this one key.
        store.getPrefs().edit().putString(key, value).apply();
    }
}
