/*
 * The task completes only once: both completion paths, trySetResult on a reply and fail here,
 * ignore later attempts without throwing.
 */
package ipc;

import android.os.Bundle;

import api.RequestException;

import com.google.android.gms.tasks.TaskCompletionSource;

/* One request to the messaging service: its id, message code and data, and the task the caller waits on. */
public final class IpcRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<Bundle> task = new TaskCompletionSource<>();

    public IpcRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        // The data is kept as given and becomes the message's data when the request is sent.
        this.data = data;
    }

    public void fail(RequestException e) {
        task.trySetException(e);
    }
}
