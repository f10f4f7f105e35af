/*
 * Immutable record filled only through its constructor. trackSupport and trackSelected are
 * parallel arrays indexed by track within mediaTrackGroup.
 */
package app.dispatch;

import media.BundleCreator;
import media.Bundleable;
import source.FormatGroup;

/** A group of tracks with, per track, its support level and whether it is selected. */
public final class TrackSelectionBundle implements Bundleable {
    public static final String FIELD_TRACK_GROUP = "0";
    public static final String FIELD_TRACK_SUPPORT = "1";
    public static final String FIELD_TRACK_SELECTED = "3";
    public static final String FIELD_ADAPTIVE = "4";
    public static final BundleCreator CREATOR = new ComponentFactory(10);
    public final FormatGroup mediaTrackGroup;
    public final boolean adaptiveSupported;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    public TrackSelectionBundle(FormatGroup mediaTrackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.adaptiveSupported = adaptiveSupported;
        // The arrays are stored as given, not copied, so later changes the caller makes to them
        // show through here.
        this.trackSupport = trackSupport;
        this.trackSelected = trackSelected;
    }
}
