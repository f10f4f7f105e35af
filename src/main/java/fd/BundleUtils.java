/*
 * Converts both bundles to inclusive item ranges, then tests whether the ranges intersect.
 */
package fd;

import android.os.Bundle;

/* Compares the page ranges that two subscription option bundles ask for. */
public final class BundleUtils {
    /* True when the two item ranges overlap; a bundle without paging covers every item. */
    public static boolean optionsMatch(Bundle a, Bundle b) {
        long[] x = range(a);
        long[] y = range(b);
        return x[0] <= y[1] && y[0] <= x[1];
    }

    private static long[] range(Bundle options) {
        int page = options == null ? -1 : options.getInt("android.media.browse.extra.PAGE", -1);
        int size = options == null ? -1 : options.getInt("android.media.browse.extra.PAGE_SIZE", -1);
        if (page == -1 || size == -1) {
            return new long[] {0, Long.MAX_VALUE};
        }
        // Page 2 of size 10 gives items 20 to 29, which misses page 1 of size 10 (items 10 to 19).
        // The product is taken in long, so it cannot overflow int.
        long start = (long) page * size;
        return new long[] {start, start + size - 1};
    }
}
