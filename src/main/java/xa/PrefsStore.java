/*
 * Names one private preferences file and builds prefixed keys for it. getPreferences fetches the
 * file from the Context on every call.
 */
package xa;

import android.content.Context;
import android.content.SharedPreferences;

/* Key-value storage in one SharedPreferences file; every key is stored under the store's prefix. */
public final class PrefsStore {
    public final String prefix;
    private final Context context;
    private final String name;

    public PrefsStore(Context context, String name, String prefix) {
        this.context = context;
        this.name = name;
        this.prefix = prefix;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String prefixedKey(String key) {
        // Joins the prefix and key with an underscore: prefix "app" and key "token" give
        // "app_token".
        return prefix + "_" + key;
    }
}
