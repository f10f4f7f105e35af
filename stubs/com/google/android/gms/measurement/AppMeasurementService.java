// Stand-in for the remote measurement service: its binder keeps what apps send and hands out app-instance ids.
package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import measurement.BatchStatus;
import measurement.NoRatingFactory;
import measurement.ServiceRecord;
import measurement.TriggerUri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppMeasurementService extends Service {
    private final Stub binder = new Stub();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The service binder; its lists and maps are what it was sent. */
    public static final class Stub extends Binder implements NoRatingFactory {
        /**
         * Each binder call only stores what it was sent in these fields, and nothing is uploaded,
         * unlike the measurement service.
         */
        public final Map<String, String> appInstanceIds = new HashMap<>();
        public final List<BatchStatus> batchStatuses = new ArrayList<>();
        public final List<String> screens = new ArrayList<>();
        public final Map<String, String> consentSettings = new HashMap<>();
        public final Map<String, Bundle> defaultParameters = new HashMap<>();
        /** Trigger URIs waiting to be fetched by the app. */
        public final List<TriggerUri> triggerUris = new ArrayList<>();

        @Override
        public synchronized String getAppInstanceId(ServiceRecord app) {
            // The stub makes a random id for an app id on first request and keeps it only in
            // memory.
            return appInstanceIds.computeIfAbsent(app.appId, id -> UUID.randomUUID().toString().replace("-", ""));
        }

        @Override
        public synchronized void updateBatchStatus(ServiceRecord app, BatchStatus status) {
            batchStatuses.add(status);
        }

        @Override
        public synchronized void setCurrentScreen(long id, String name, String className, String packageName) {
            screens.add(packageName + "/" + id + "/" + name + "/" + className);
        }

        @Override
        public synchronized void setConsentSettings(ServiceRecord app, String serialized) {
            consentSettings.put(app.appId, serialized);
        }

        @Override
        public synchronized void setDefaultEventParameters(ServiceRecord app, Bundle parameters) {
            defaultParameters.put(app.appId, parameters);
        }

        @Override
        public synchronized List<TriggerUri> getTriggerUris(ServiceRecord app) {
            List<TriggerUri> available = new ArrayList<>(triggerUris);
            triggerUris.clear();
            return available;
        }
    }
}
