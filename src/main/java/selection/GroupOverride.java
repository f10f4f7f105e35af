/*
 * Bundleable record that pairs a track group with the track indices to force.
 */
package selection;

import java.util.List;

import media.Bundleable;
import source.FormatGroup;

/** Forces the listed track indices of a track group to be selected. */
public final class GroupOverride implements Bundleable {
    public static final String KEY_GROUP = "group";
    public static final String KEY_TRACKS = "tracks";

    public final FormatGroup group;
    public final List<Integer> trackIndices;

    public GroupOverride(FormatGroup group, List<Integer> trackIndices) {
        this.group = group;
        // The list is kept by reference, so later changes the caller makes to it show through
        // here.
        this.trackIndices = trackIndices;
    }
}
