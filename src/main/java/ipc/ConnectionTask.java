/*
 * Drains the connection's queue while the connection is connected, holding the connection's lock
 * throughout.
 */
package ipc;

import android.os.Message;
import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

/* Sends the queued requests over a connected service; each sent request is answered through the connection or times out after 30 seconds. */
public final class ConnectionTask implements Runnable {
    private final IpcConnection client;

    public ConnectionTask(IpcConnection client, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
        synchronized (client) {
            while (client.state == 2 && !client.queued.isEmpty()) {
                IpcRequest request = client.queued.poll();
                // Registered as pending before the send, so the reply, matched by request id,
                // finds it.
                client.pending.put(request.requestId, request);
                // Scheduled on the client's executor for thirty seconds after sending.
                client.executorHolder.executor.schedule(
                        new android.support.v4.media.h_2(5, request, client), 30, TimeUnit.SECONDS);
                // The request id travels in arg1, which is where onReply looks it up.
                Message message = Message.obtain(null, request.what, request.requestId, 0);
                message.setData(request.data);
                message.replyTo = client.replyTo;
                try {
                    client.service.send(message);
                } catch (RemoteException e) {
                    // A failed send closes the connection, which moves state off 2 and ends the
                    // loop.
                    client.failConnection(2, e.getMessage());
                }
            }
        }
    }
}
