/*
 * Single method setOf that returns a raw Set for a given class.
 */
package container;

import java.util.Set;

/** What the component runtime hands a component factory: the other components, by type. */
public interface ComponentContainer {
    Set setOf(Class type);
}
