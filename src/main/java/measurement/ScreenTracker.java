/*
 * Manages one bound connection to the measurement service from the worker thread. Calls go through
 * runOnService, which runs them at once when service is set and otherwise queues them and starts a
 * bind. ScreenHolder posts the connect event back to onConnected, which drains the queue and
 * starts the idle timer. call wraps each remote invocation and refreshes that timer on success;
 * idleDisconnect unbinds after a minute without a call. bound and connecting record whether a bind
 * is held and whether it is still waiting, so repeated requests do not bind twice.
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.g_2;
import android.support.v4.media.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/** The client of the measurement service: binds it, queues calls until it is connected, drops it when idle. */
public final class ScreenTracker extends MeasurementComponent {
    /**
     * One minute; see refreshTimer.
     */
    static final long IDLE_MILLIS = 60000L;

    public NoRatingFactory service;
    public ScheduledExecutorService reconnectExecutor;
    public final ScreenHolder holder = new ScreenHolder(this);
    private final List<Runnable> pending = new ArrayList<>();
    private boolean bound;
    private boolean connecting;
    /**
     * Kept as a single instance because removeCallbacks matches by identity; a fresh method
     * reference on each call would not cancel the earlier post.
     */
    private final Runnable idleDisconnect = this::disconnect;

    public ScreenTracker(AppMeasurementImpl host) {
        super(host);
    }

    private Context context() {
        return host.context;
    }

    public boolean hasModernService() {
        return service != null;
    }

    public boolean canConnect() {
        return ClientStore.isServiceEnabled(context());
    }

    /** Runs the call now when connected, else once the service connects; binds only when no bind is pending. */
    public void runOnService(Runnable call) {
        // Tracker state has no synchronization, so callers must be on the worker.
        checkOnWorkerThread();
        if (service != null) {
            call.run();
        } else {
            pending.add(call);
            // A second call made while a bind is pending just waits in the queue behind the first.
            if (!connecting) {
                reconnect();
            }
        }
    }

    void onConnected(NoRatingFactory connected) {
        service = connected;
        connecting = false;
        // Copying first lets a running call queue more work without changing the list being
        // iterated. Because service is already set, such work runs directly.
        List<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
        refreshTimer();
    }

    public void reconnect() {
        if (bound) {
            context().unbindService(holder);
        }
        Intent intent = new Intent().setComponent(new ComponentName(context(), "com.google.android.gms.measurement.AppMeasurementService"));
        bound = context().bindService(intent, holder, Context.BIND_AUTO_CREATE);
        // If bindService returns false, connecting stays false and queued calls wait until the
        // next runOnService tries again.
        connecting = bound;
    }

    public void disconnect() {
        if (bound) {
            context().unbindService(holder);
            bound = false;
        }
        // Queued calls are kept, so the next runOnService binds again and runs them once
        // connected.
        connecting = false;
        service = null;
    }

    public static void onServiceDisconnected(ScreenTracker tracker, ComponentName name) {
        tracker.service = null;
        tracker.host.logger.verbose.logValue(name, "Measurement service disconnected");
        // A bound connection that drops is bound again, unless a bind is already pending.
        if (tracker.bound && !tracker.connecting) {
            tracker.reconnect();
        }
    }

    public void clearData() {
        // Drops only the queued calls; the binding and service are left as they are.
        pending.clear();
    }

    /** Restarts the idle timer: the service is unbound after a minute without calls. */
    public void refreshTimer() {
        MeasurementConfigHelper worker = host.configHelper;
        worker.removeCallbacks(idleDisconnect);
        worker.postDelayed(idleDisconnect, IDLE_MILLIS);
    }

    public ServiceRecord buildServiceRecord(boolean unused) {
        return new ServiceRecord(host.getSessionBundle().getAppId());
    }

    public void fetchAppInstanceId(AtomicReference<String> result) {
        // This record is built now, when the call is queued, while applyState and fetchTriggerUris
        // build theirs when the call runs.
        runOnService(new g_2(this, result, buildServiceRecord(false), 16));
    }

    /** Sends the stored default event parameters to the service. */
    public void applyState(Bundle parameters) {
        runOnService(() -> call(service -> service.setDefaultEventParameters(buildServiceRecord(false), parameters)));
    }

    public void fetchTriggerUris(ConsentController controller) {
        runOnService(() -> call(service -> new h_2(11, service.getTriggerUris(buildServiceRecord(false)), controller).run()));
    }

    interface ServiceCall {
        void run(NoRatingFactory service) throws RemoteException;
    }

    void call(ServiceCall call) {
        try {
            call.run(service);
            // Only a call that returns normally pushes the idle unbind back. A RemoteException is
            // logged and swallowed, which leaves the timer as it was.
            refreshTimer();
        } catch (RemoteException e) {
            host.logger.error.logValue(e, "Failed to call the measurement service");
        }
    }
}
