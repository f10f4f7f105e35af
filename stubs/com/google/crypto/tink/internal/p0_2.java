// Stand-in for Tink's serialization registry: the four lookup maps a registry builder collected.
package com.google.crypto.tink.internal;

import app.platform.CompositeHandler;
import java.util.HashMap;
import java.util.Map;

public final class p0_2 {
    /** Parameters serializers, parameters parsers, key serializers and key parsers. */
    public final Map a;
    public final Map b;
    public final Map c;
    public final Map d;

    public p0_2(CompositeHandler builder) {
        a = new HashMap<>((Map) builder.primary);
        b = new HashMap<>((Map) builder.secondary);
        c = new HashMap<>((Map) builder.tertiary);
        d = new HashMap<>((Map) builder.quaternary);
    }
}
