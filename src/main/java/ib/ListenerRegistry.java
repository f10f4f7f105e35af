/*
 * Each registry keeps its listeners in a plain ArrayList.
 */
package ib;

import java.util.ArrayList;
import java.util.List;

/* The listeners registered with a plugin; every registry is changed under one shared lock. */
public final class ListenerRegistry {
    public static final Object lock = new Object();
    public final List<Listener> listeners = new ArrayList<>();

    /**
     * Takes no lock itself and removes only the first equal listener; a listener that is absent is
     * ignored.
     */
    public static void remove(ListenerRegistry registry, Listener listener) {
        registry.listeners.remove(listener);
    }
}
