package text;

import android.support.v4.media.session.p_2;

/* Builds "ClassName{v1, v2}" from a chain of value nodes. */
public final class DebugStringBuilder {
    private final String className;
    private final p_2 head = new p_2(29);
    public p_2 tail = head;

    public DebugStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (p_2 node = head.next; node != null; node = node.next) {
            sb.append(separator).append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
