/*
 * Holds either a Messenger over a bound binder or a ConsentController with one TriggerUri,
 * depending on which constructor ran. send uses the Messenger, while prepare and onFailure use the
 * controller and trigger.
 */
package callbacks;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import measurement.AppMeasurementImpl;
import measurement.ConsentController;
import measurement.EventInterceptor;
import measurement.TriggerUri;

/* One callback in three roles: the messaging service's side of a bound connection (requests go to it as messages), the event interceptor, and a trigger URI registration's outcome. */
public final class SharedCallback implements EventInterceptor {
    private final Messenger messenger;
    /* Trigger registration: the controller that registers and the trigger URI registered. */
    public ConsentController owner;
    public TriggerUri payload;

    public SharedCallback(IBinder binder) {
        messenger = new Messenger(binder);
    }

    public SharedCallback(ConsentController owner, TriggerUri payload) {
        // Only instances built from a binder have a messenger, so send works on those alone.
        messenger = null;
        this.owner = owner;
        this.payload = payload;
    }

    /* The trigger is registered: its time becomes the newest handled for its source, unless a newer one was. */
    public void prepare() {
        // Records the trigger's timestamp under its source id in the host's preferences.
        owner.host.preferences.setTriggerTimestamp(payload.sourceId, payload.timestamp);
    }

    /* Registration failed: the trigger goes back in the queue and is retried later, at most 5 times. */
    public void onFailure(Throwable cause) {
        AppMeasurementImpl measurement = owner.host;
        // The registering flag is cleared whichever branch follows, so it is reset even when the
        // trigger is dropped.
        owner.registering = false;
        measurement.logger.warning.logValues("Failed to register trigger URI. uri, cause", payload.uri, cause);
        // Once retryCount exceeds 5, the trigger is not re-queued and is dropped.
        if (owner.retryCount <= 5) {
            owner.getPendingTriggers().add(payload);
            // The delay grows linearly: with retryCount 2, the retry runs after 2000 ms and the
            // count then becomes 3.
            measurement.configHelper.postDelayed(owner::processTriggers, owner.retryCount * 1000L);
            owner.retryCount++;
        }
    }

    public void send(Message message) throws RemoteException {
        // Messenger.send throws RemoteException if the target no longer exists.
        messenger.send(message);
    }
}
