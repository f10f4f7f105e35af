/*
 * Renders a class name with the values of a linked node chain in braces. tail starts at head, and
 * toString walks the chain from head.next onward.
 */
package text;

import android.support.v4.media.session.ValueHolder;

/* Builds "ClassName{v1, v2}" from a chain of value nodes. */
public final class DebugStringBuilder {
    private final String className;
    /**
     * The head is a sentinel: toString starts from head.next, so its own value never appears in
     * the output.
     */
    private final ValueHolder head = new ValueHolder(29);
    public ValueHolder tail = head;

    public DebugStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        // Empty before the first value, so no leading comma is written; with no nodes after head
        // the result is "Name{}", and two values 1 and x give "Name{1, x}".
        String separator = "";
        for (ValueHolder node = head.next; node != null; node = node.next) {
            sb.append(separator).append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
