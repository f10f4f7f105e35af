// Stand-in for the Firebase Installations registrar: builds the installation-id provider.
package com.google.firebase.installations;

import container.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object installations(ComponentContainer container) {
        return new FirebaseInstallations();
    }
}
