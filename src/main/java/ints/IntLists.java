/*
 * Boxes an int array into an unmodifiable list, so later changes to the array do not show in it.
 */
package ints;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class IntLists {
    public static List<Integer> asList(int[] values) {
        return Arrays.stream(values).boxed().collect(Collectors.toUnmodifiableList());
    }
}
