/*
 * A plain HashMap under another name, with untyped keys and values.
 */
package collection;

import java.util.HashMap;

public final class ArrayMapCompat extends HashMap<Object, Object> {
}
