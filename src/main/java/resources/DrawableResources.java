/*
 * Resolves a drawable resource id through the given Context, which applies that context's theme.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResources {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
