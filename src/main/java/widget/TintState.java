/*
 * Mutable tint settings. Each has flag records that its value was set, since a null or default
 * value alone cannot tell.
 */
package widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A tint list and mode, each marked when set. */
public final class TintState {
    public ColorStateList tintList;
    public boolean hasTintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;

    public TintState(int unused) {
    }
}
