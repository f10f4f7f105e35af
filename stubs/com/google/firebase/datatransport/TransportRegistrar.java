// Stand-in for Firebase's data-transport registrar: hands out transport factories for three upload backends.
package com.google.firebase.datatransport;

import container.ComponentContainer;

public final class TransportRegistrar {
    public static Object transportFactory(ComponentContainer container) {
        // Ignores the container, which Firebase reads for the app Context.
        return new TransportFactory("cct");
    }

    public static Object legacyTransportFactory(ComponentContainer container) {
        return new TransportFactory("cct-legacy");
    }

    public static Object backendTransportFactory(ComponentContainer container) {
        return new TransportFactory("cct-backend");
    }
}
