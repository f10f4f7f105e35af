/*
 * Reads and writes one long under a fixed key in the store's preferences. get returns 0 when the
 * key is unset; set reaches disk asynchronously through apply.
 */
package measurement;

/** One time value kept in the measurement preferences (0 when unset). */
public final class TimestampStore {
    private final PreferenceStore store;
    private final String key;

    TimestampStore(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public long get() {
        return store.getPrefs().getLong(key, 0L);
    }

    public void set(long value) {
        store.getPrefs().edit().putLong(key, value).apply();
    }
}
