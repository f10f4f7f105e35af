/*
 * Process-wide registry of extra library versions, shared through the volatile instance field.
 * versions is a synchronized set, which readers must lock while iterating.
 */
package useragent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The process-wide set of library versions that are not components themselves. */
public final class ComponentSingleton {
    public static volatile ComponentSingleton instance;
    public final Set<ComponentDependency> versions = Collections.synchronizedSet(new HashSet<>());

    public ComponentSingleton(int unused) {
    }
}
