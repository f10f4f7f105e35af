// Stand-in for the data-transport runtime: events are turned into bytes by the caller's transformer and queued for the backend named by destination.
package com.google.firebase.datatransport;

import transforms.Transformation;

import java.util.ArrayList;
import java.util.List;

public final class TransportFactory {
    public final String destination;
    /** The payloads waiting for upload, in the order sent. */
    public final List<byte[]> queued = new ArrayList<>();

    TransportFactory(String destination) {
        this.destination = destination;
    }

    public void send(Object event, Transformation transformer) {
        synchronized (queued) {
            // Payloads are only kept in this list, where the real transport schedules them for
            // upload.
            queued.add((byte[]) transformer.apply(event));
        }
    }
}
