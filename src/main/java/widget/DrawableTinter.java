/*
 * Applies a TintState to a drawable as a colour filter, picked for the drawable's current state.
 */
package widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableTinter {
    /** Sets a color filter of the tint's color for the drawable state (mode SRC_IN unless set), or clears it. */
    public static void applyTint(Drawable drawable, TintState tint, int[] state) {
        // Mutates first so the filter changes only this drawable, not others that share its
        // constant state.
        drawable.mutate();
        if (tint.hasTintList || tint.hasTintMode) {
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            // A filter needs a tint list that is set and non-null, and a non-null mode; with only
            // a mode set, the filter is cleared by passing null. With no matching state entry the
            // colour is transparent. Example: a list that gives red when pressed, with no mode
            // set, yields a red SRC_IN filter.
            drawable.setColorFilter(!tint.hasTintList || tint.tintList == null || mode == null ? null
                    : new PorterDuffColorFilter(tint.tintList.getColorForState(state, Color.TRANSPARENT), mode));
        } else {
            drawable.clearColorFilter();
        }
    }
}
