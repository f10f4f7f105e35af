/*
 * Exercises h_2 under Robolectric by passing a different leading int and different arguments in
 * each test, then checking what run() leaves behind. The cases cover service disconnect, overflow
 * popups, loader result delivery on and off the main thread, IPC connect, send and timeout, image
 * save callbacks, and value forwarding. Main-looper work is drained with
 * shadowOf(Looper.getMainLooper()).idle() before assertions, and the IPC test also waits on the
 * client's executor.
 */
package android.support.v4.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class h_2OtherJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void h1_serviceDisconnectedEndsInGivenThrow() {
        MediaServiceConnection connection = new MediaServiceConnection(new Object());
        // Both DEBUG values are run, and each is expected to end in a NullPointerException; the
        // flag is reset afterwards because it is static.
        for (boolean debug : new boolean[] {false, true}) {
            MediaBrowserCompat.DEBUG = debug;
            assertThrows(NullPointerException.class, () -> new h_2(0, connection, new ComponentName("a", "b")).run());
        }
        MediaBrowserCompat.DEBUG = false;
    }

    @Test
    public void h2_overflowPopupShownForAttachedAnchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // Idling lets the content view attach to the window, which the attached-anchor case
        // depends on.
        shadowOf(Looper.getMainLooper()).idle();
        List<menu.MenuModel> changed = new ArrayList<>();
        widget.OverflowController bar = new widget.OverflowController();
        bar.menu = new menu.MenuModel();
        bar.menu.callback = changed::add;
        // A non-null pendingOpen marks an open request that the job consumes when it shows the
        // popup.
        bar.pendingOpen = new Object();

        widget.OverflowPopup detached = new widget.OverflowPopup(anchor, new TextView(activity));
        // menuView is a fresh view that was never attached, so the popup must not show and no
        // popup is stored.
        bar.menuView = new View(activity);
        new h_2(1, bar, detached).run();
        assertFalse(detached.isShowing());
        assertNull(bar.overflowPopup);

        widget.OverflowPopup popup = new widget.OverflowPopup(anchor, new TextView(activity));
        // With the attached anchor as menuView, the popup shows, is stored on the bar, and the
        // pending request is cleared.
        bar.menuView = anchor;
        bar.pendingOpen = new Object();
        new h_2(1, bar, popup).run();
        assertTrue(popup.isShowing());
        assertSame(popup, bar.overflowPopup);
        assertNull(bar.pendingOpen);
        // Two menu-change notifications are recorded across both runs.
        assertEquals(2, changed.size());
    }

    @Test
    public void h3_loaderResultDeliveredOnAndOffMainLooper() throws Exception {
        List<Object> seen = new ArrayList<>();
        loading.LoaderEntry entry = new loading.LoaderEntry();
        entry.observers.add(seen::add);
        // Runnable::run as executor runs the load inline, so only the main-looper post remains to
        // be drained.
        content.TaskLoader loader = new content.TaskLoader(() -> "loaded", Runnable::run);
        loader.listener = entry;
        loader.currentTask = new content.LoaderTask(loader);
        loader.executePendingTask();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), seen);
        // The current task is cleared once its result has been delivered.
        assertNull(loader.currentTask);

        content.LoaderTask task = new content.LoaderTask(loader);
        loader.currentTask = task;
        // Running the job on a worker thread checks the off-main path: the value is posted, so it
        // is not seen until the main looper idles.
        Thread worker = new Thread(new h_2(2, task, "posted"));
        worker.start();
        worker.join();
        assertEquals(1, seen.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "posted"), seen);
        // After delivery the task's status is 3.
        assertEquals(3, task.status);

        content.LoaderTask stale = new content.LoaderTask(loader);
        // A cancelled task's value is dropped, so the observer list keeps its two entries.
        stale.cancelled.set(true);
        new h_2(2, stale, "dropped").run();
        assertEquals(2, seen.size());
    }

    @Test
    public void h5h6_ipcConnectSendsThenTimesOut() throws Exception {
        List<Message> received = new ArrayList<>();
        // Message.obtain(m) copies each message because the looper recycles the original after
        // handleMessage returns.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), m -> received.add(Message.obtain(m))));
        k7.MessagingClient client = k7.MessagingClient.getInstance(app);
        ipc.IpcConnection connection = new ipc.IpcConnection(client);
        ipc.IpcRequest request = new ipc.IpcRequest(4, 2, new android.os.Bundle());
        ipc.IpcRequest asked = new ipc.IpcRequest(6, 2, new android.os.Bundle());
        connection.queued.add(request);
        connection.queued.add(asked);

        // Connecting with the service binder moves the connection to state 2 and sends the queued
        // requests through the client's executor.
        new h_2(4, service.getBinder(), connection).run();
        // An empty task is submitted and awaited so earlier executor work, including the send,
        // finishes before the looper is drained.
        client.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, connection.state);
        assertEquals(4, received.get(0).arg1);
        assertSame(request, connection.pending.get(4));
        // A reply whose arg1 is 6 completes the matching request and removes it from pending.
        received.get(1).replyTo.send(Message.obtain(null, 0, 6, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(asked.task.getTask().isSuccessful());
        assertNull(connection.pending.get(6));

        // The timeout job for the still-pending request 4 removes it, fails its task, and moves
        // the connection to state 3.
        new h_2(5, request, connection).run();
        assertNull(connection.pending.get(4));
        assertEquals("Timed out waiting for response", request.task.getTask().getException().getMessage());
        assertEquals(3, connection.state);

        ipc.IpcConnection nothing = new ipc.IpcConnection(client);
        ipc.IpcRequest waiting = new ipc.IpcRequest(5, 2, null);
        nothing.queued.add(waiting);
        // Connecting with a null binder fails every queued request with "Null service connection".
        new h_2(4, null, nothing).run();
        assertEquals("Null service connection", waiting.task.getTask().getException().getMessage());
    }

    @Test
    public void h24_imageSavedOrFailedReported() {
        List<String> events = new ArrayList<>();
        imaging.ImageListener listener = new imaging.ImageListener() {
            public void onSuccess(String path) { events.add(path); }
            public void onError(Exception e, String code, String message) { events.add(code + " " + e.getMessage()); }
        };
        // Only the path is used; the file is never written.
        File file = new File("/tmp/picture.jpg");
        new h_2(23, new imaging.ImageCaptureCallback(listener), file).run();
        new h_2(26, new imaging.ImageSaveCallback(listener), new IOException("disk full")).run();
        // The capture callback reports the absolute path, and the save callback reports the
        // INVALID code with the exception's message.
        assertEquals(Arrays.asList(file.getAbsolutePath(), "INVALID disk full"), events);
    }

    @Test
    public void h26_valueForwardedToConsumer() {
        List<Object> got = new ArrayList<>();
        dispatch.ConsumedValue value = new dispatch.ConsumedValue() {};
        // The method reference is cast so it matches the dispatcher type h_2 expects for this int.
        new h_2(99, (dispatch.ConsumerDispatcher) got::add, value).run();
        assertEquals(Collections.singletonList(value), got);
    }
}
