/*
 * Bundleable list of format groups, copied at construction, with length fixed at the argument
 * count.
 */
package source;

import media.Bundleable;

public final class FormatGroupArray implements Bundleable {
    public static final String KEY_GROUPS = "groups";

    public final int length;
    public final FormatGroup[] groups;

    public FormatGroupArray(FormatGroup... groups) {
        this.groups = groups.clone();
        this.length = groups.length;
    }
}
