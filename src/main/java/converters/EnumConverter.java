/*
 * Two-way lookup over a flat array of alternating proto and object values.
 */
package converters;

import java.security.GeneralSecurityException;

/** Maps proto enum values to their object counterparts and back; given as (proto, object) pairs. */
public final class EnumConverter {
    private final Object[] pairs;

    public EnumConverter(Object... pairs) {
        this.pairs = pairs;
    }

    public Object fromProto(Object proto) throws GeneralSecurityException {
        return find(proto, 0);
    }

    public Object toProto(Object value) throws GeneralSecurityException {
        return find(value, 1);
    }

    private Object find(Object key, int side) throws GeneralSecurityException {
        // Side 0 scans even indices (protos) and side 1 odd indices (objects). For example, with
        // pairs (A, X, B, Y), fromProto(B) finds index 2 and returns Y, and toProto(Y) finds index
        // 3 and returns B.
        for (int i = side; i < pairs.length; i += 2) {
            // Compared by identity, so keys must be the same instances, such as enum constants.
            if (pairs[i] == key) {
                return pairs[side == 0 ? i + 1 : i - 1];
            }
        }
        throw new GeneralSecurityException("Unable to convert " + key);
    }
}
