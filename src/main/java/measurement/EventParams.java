/*
 * Wraps an event's parameter Bundle; copyBundle returns a new Bundle with the same mappings, so
 * top-level edits to the copy leave the original alone.
 */
package measurement;

import android.os.Bundle;

/** An event's parameters. */
public final class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle copyBundle() {
        return new Bundle(bundle);
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
