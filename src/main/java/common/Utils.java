/*
 * Static helpers: one rebuilds an immutable sequence from a list of Bundles, and one checks an
 * argument.
 */
package common;

import android.os.Bundle;

import collect.ImmutableSeq;
import collect.RegularImmutableSeq;

import java.util.List;

import media.BundleCreator;

public final class Utils {
    /** Rebuilds each Bundle of the list with the creator, in order. */
    public static ImmutableSeq fromBundleList(BundleCreator creator, List bundles) {
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            // Each element must be a Bundle, or a ClassCastException is thrown. An empty list
            // yields an empty sequence.
            items[i] = creator.fromBundle((Bundle) bundles.get(i));
        }
        return new RegularImmutableSeq<>(items);
    }

    public static void checkArgument(boolean expression) {
        // Throws IllegalArgumentException, with no message, when the condition is false.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
