/*
 * Immutable value type for five integer audio attributes, compared by value so that identical
 * settings count as equal.
 */
package audio;

import app.dispatch.ComponentFactory;
import media.BundleCreator;
import media.Bundleable;

import java.util.Arrays;
import java.util.List;

/** How audio is played: content type, flags, usage, capture policy and spatialization behaviour. */
public final class AudioAttributesBundle implements Bundleable {
    public static final String FIELD_CONTENT_TYPE = "0";
    public static final String FIELD_FLAGS = "1";
    public static final String FIELD_USAGE = "2";
    public static final String FIELD_CAPTURE_POLICY = "3";
    public static final String FIELD_SPATIALIZATION = "4";
    public static final BundleCreator CREATOR = new ComponentFactory(0);
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public AudioAttributesBundle(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    private List<Object> values() {
        // Boxes the five fields in a fixed order. Both equals and hashCode use this list, which
        // keeps them consistent with each other.
        return Arrays.asList(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another instance whose five fields all match. For example, two instances
        // with usage 1 and flags 0 but different content types are not equal.
        return o instanceof AudioAttributesBundle && values().equals(((AudioAttributesBundle) o).values());
    }

    @Override
    public int hashCode() {
        // List.hashCode over the same boxed values, so equal instances hash alike.
        return values().hashCode();
    }
}
