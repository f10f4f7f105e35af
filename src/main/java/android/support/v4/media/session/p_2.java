package android.support.v4.media.session;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Styled attributes of a view, read by index into the attribute set they were obtained for. */
public class p_2 {
    private final TypedArray array;
    public p_2 next;
    public Object value;

    private p_2(TypedArray array) {
        this.array = array;
    }

    public p_2(int kind) {
        this.array = null;
    }

    public static p_2 K(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new p_2(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public int z(int index, int defValue) {
        return array.getResourceId(index, defValue);
    }

    public boolean D(int index) {
        return array.hasValue(index);
    }

    public ColorStateList p(int index) {
        return array.getColorStateList(index);
    }

    public int w(int index, int defValue) {
        return array.getInt(index, defValue);
    }

    public void O() {
        array.recycle();
    }
}
