package styleable;

/** Attribute sets read with obtainStyledAttributes (ids in ascending order). */
public final class StyleableAttrs {
    /** 0 icon, 1 src (image), 2 tint, 3 tintMode. */
    public static final int[] imageView = {android.R.attr.icon, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode};
}
