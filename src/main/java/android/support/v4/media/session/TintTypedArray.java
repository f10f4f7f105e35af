/*
 * Thin wrapper over a TypedArray. obtainStyledAttributes is the only way to build one, and each
 * getter reads straight through by index. The caller must call recycle when done, after which no
 * getter may be used.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Styled attributes of a view, read by index into the attribute set they were obtained for. */
public class TintTypedArray {
    private final TypedArray array;

    private TintTypedArray(TypedArray array) {
        this.array = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // Passes 0 as defStyleRes, so only the attribute set and defStyleAttr supply values.
        return new TintTypedArray(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public int getResourceId(int index, int defValue) {
        return array.getResourceId(index, defValue);
    }

    public boolean hasValue(int index) {
        return array.hasValue(index);
    }

    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }

    public int getInt(int index, int defValue) {
        return array.getInt(index, defValue);
    }

    public void recycle() {
        array.recycle();
    }
}
