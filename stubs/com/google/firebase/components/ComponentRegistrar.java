// Stand-in for Firebase's component registrar contract: a library lists the components it provides.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
