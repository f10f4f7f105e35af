/*
 * Three public mutable fields with no checks; callers set them directly.
 */
package l;

import android.graphics.Typeface;

/* A text view's font state while a downloadable font is still loading. */
public final class TextStyle {
    public boolean fontPending;
    public Typeface typeface;
    public int style;
}
