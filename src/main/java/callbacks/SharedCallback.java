package callbacks;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/* The messaging service's side of a bound connection: requests go to it as messages. */
public final class SharedCallback {
    private final Messenger messenger;

    public SharedCallback(IBinder binder) {
        messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
