/*
 * Looks a name up by position: scans from, and returns the entry of to at the first match.
 */
package t7;

/* Maps a name through two parallel tables. */
public final class FutureUtils {
    /* to[i] for the first from[i] equal to name, or null. */
    public static String mapName(String name, String[] from, String[] to) {
        // Stops at the shorter length, so extra entries in either table are never read; a null
        // entry in from throws.
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
