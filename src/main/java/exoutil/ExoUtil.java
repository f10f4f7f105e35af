/*
 * Null-tolerant equality: two nulls are equal, one null is not.
 */
package exoutil;

import java.util.Objects;

public final class ExoUtil {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
