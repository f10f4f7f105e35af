/*
 * Single-method factory; the container is supplied at creation time.
 */
package components;

import container.ComponentContainer;

/** Builds one component from the container's other components. */
public interface ComponentCreator {
    Object create(ComponentContainer container);
}
