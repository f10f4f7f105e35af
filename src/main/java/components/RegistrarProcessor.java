/*
 * Single method that maps a Firebase ComponentRegistrar to an untyped list of components.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Decides which of a registrar's components are used. */
public interface RegistrarProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}
