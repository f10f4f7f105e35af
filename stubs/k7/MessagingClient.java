// Stand-in for the Play services cloud-messaging client: keeps each request it is sent, as the service would receive it.
package k7;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessagingClient {
    private static MessagingClient instance;

    public final List<Message> sent = new ArrayList<>();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static synchronized MessagingClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessagingClient();
        }
        return instance;
    }

    /* A one-way request: its task completes, with no answer, once the request is handed over. */
    public synchronized Task sendRequest(int what, Bundle data) {
        Message message = Message.obtain(null, what);
        message.setData(data);
        sent.add(message);
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // The task succeeds at once with nothing delivered, where the real client completes it
        // only after the service answers.
        done.setResult(null);
        return done.getTask();
    }
}
