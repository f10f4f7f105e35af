/*
 * Requests wait in queued until sent, then sit in pending, keyed by request id, until a reply on
 * the main thread completes them. All methods synchronize on the connection, the same lock
 * ConnectionTask holds while it sends. Closing, whether on failure or once idle, sets state 3 and
 * drops the service.
 */
package ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.SparseArray;

import api.RequestException;

import callbacks.SharedCallback;

import k7.MessagingClient;

import java.util.ArrayDeque;
import java.util.Queue;

/* The connection to the messaging service: requests queued until it connects, and those sent and awaiting an answer. */
public final class IpcConnection {
    public final MessagingClient executorHolder;
    public final Queue<IpcRequest> queued = new ArrayDeque<>();
    public final SparseArray<IpcRequest> pending = new SparseArray<>();
    public SharedCallback service;
    /* 0 not connected yet, 2 connected, 3 closed. */
    public int state;
    /* The service answers here, on the main thread; an answer completes its pending request. */
    public final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));

    public IpcConnection(MessagingClient executorHolder) {
        this.executorHolder = executorHolder;
    }

    /* Fails every queued and pending request with the message and closes the connection. */
    public synchronized void failConnection(int code, String msg) {
        state = 3;
        service = null;
        // One exception is shared by every failed request. Because fail uses trySetException,
        // tasks already answered keep their result.
        RequestException e = new RequestException(msg, null);
        for (IpcRequest request : queued) {
            request.fail(e);
        }
        queued.clear();
        for (int i = 0; i < pending.size(); i++) {
            pending.valueAt(i).fail(e);
        }
        pending.clear();
    }

    synchronized boolean onReply(Message message) {
        // Ids that are not pending, such as those of requests already failed, are ignored.
        IpcRequest request = pending.get(message.arg1);
        if (request != null) {
            pending.remove(message.arg1);
            request.task.trySetResult(message.getData());
            scheduleNext();
        }
        // Returning true tells the Handler the message has been handled.
        return true;
    }

    /* Once nothing is queued or awaiting an answer, the connection is closed. */
    public synchronized void scheduleNext() {
        // For example, when one request was sent, its reply arrives and nothing is queued, the
        // connection closes here.
        if (state == 2 && queued.isEmpty() && pending.size() == 0) {
            state = 3;
            service = null;
        }
    }
}
