/*
 * Bundleable record of a group index, a type and the forced track indices.
 */
package selection;

import media.Bundleable;

/** Forces the given tracks of one track group to be selected. */
public final class SelectionOverride implements Bundleable {
    public static final String KEY_GROUP_INDEX = "groupIndex";
    public static final String KEY_TRACKS = "tracks";
    public static final String KEY_TYPE = "type";

    public final int groupIndex;
    public final int type;
    public final int[] tracks;

    public SelectionOverride(int groupIndex, int type, int[] tracks) {
        this.groupIndex = groupIndex;
        this.type = type;
        // Cloned so that later edits the caller makes to its array never change this override. A
        // null array throws here.
        this.tracks = tracks.clone();
    }
}
