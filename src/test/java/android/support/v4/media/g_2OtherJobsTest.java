/*
 * Exercises g_2 under Robolectric by building it with a different trailing int and differently
 * typed arguments in each test, then calling run() or handleStorageCall and checking the visible
 * side effects. Those effects include thrown exceptions, typeface updates, handler posts,
 * subscription notifications, request delivery and requeue, message acknowledgements, lifecycle
 * replay, preference-backed storage calls, image size replies, listener removal and Sentry
 * integration install. Work posted to the main looper is only observed after
 * shadowOf(Looper.getMainLooper()).idle() drains it. That is why several tests assert emptiness
 * first and results second.
 */
package android.support.v4.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import ec.MapCallbackDispatcher;
import ec.MethodCall;
import f0.ResultEntry;
import f4.VolleyError;
import f4.VolleyRequest;
import f4.VolleyResponse;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class g_2OtherJobsTest {
    /* The Flutter engine's result for one call: records what the plugin answered. */
    static final class Result implements MapCallbackDispatcher {
        /**
         * Answers accumulate across every call on one instance and are never cleared, so tests
         * compare the whole ordered list or index into it.
         */
        final List<Object> answers = new ArrayList<>();

        public void success(Object result) { answers.add(result); }

        /**
         * The details argument is dropped and code and message are flattened into one string, e.g.
         * code InvalidArgument with message "Value is null" becomes "error InvalidArgument: Value
         * is null". This lets errors sit in the same list as success values.
         */
        public void error(Object details, String code, String message) { answers.add("error " + code + ": " + message); }

        /**
         * Recorded as a literal string so an unhandled method shows up in order among the other
         * answers.
         */
        public void notImplemented() { answers.add("notImplemented"); }
    }

    /**
     * Robolectric supplies a fresh Application for each test, so preferences and granted
     * permissions start clean.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void g1_serviceConnectedEndsInGivenThrow() {
        MediaServiceConnection connection = new MediaServiceConnection(new Object());
        // Both values of the static DEBUG flag are tried so the debug branch is run too, and each
        // run is expected to end in a NullPointerException.
        for (boolean debug : new boolean[] {false, true}) {
            MediaBrowserCompat.DEBUG = debug;
            assertThrows(NullPointerException.class,
                    () -> new g_2(connection, new ComponentName("a", "b"), new Binder(), 0).run());
        }
        // DEBUG is static, so it is reset here to keep it from leaking into later tests in the
        // same JVM.
        MediaBrowserCompat.DEBUG = false;
    }

    @Test
    public void g2_loadedTypefaceAppliedWhilePending() {
        TextView view = new TextView(app);
        l.TextStyle style = new l.TextStyle();
        style.style = Typeface.BOLD;
        // The holder carries the style together with a weak reference to the view, so the view
        // stays collectable while a font load is outstanding.
        android.support.v4.media.session.n_2 holder =
                new android.support.v4.media.session.n_2(new io.sentry.TypefaceRequest(new WeakReference<>(view), style), 0);
        // With fontPending still false, the delivered typeface is expected to be ignored and
        // style.typeface stays null.
        new g_2(null, holder, Typeface.MONOSPACE, 1).run();
        assertNull(style.typeface);
        style.fontPending = true;
        // Once the style is marked pending, the same call is expected to store MONOSPACE in the
        // style and apply it to the view.
        new g_2(null, holder, Typeface.MONOSPACE, 1).run();
        assertSame(Typeface.MONOSPACE, style.typeface);
        // The view's typeface carries the BOLD bit taken from style.style, not the plain MONOSPACE
        // style.
        assertEquals(Typeface.BOLD, view.getTypeface().getStyle());
    }

    @Test
    public void g3_callableResultPostedToHandler() {
        List<Object> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        new g_2(handler, (Callable<Object>) () -> "loaded", (f0.ResultConsumer) got::add, 3).run();
        // The second callable throws, and the expected outcome is a posted null rather than an
        // exception escaping run().
        new g_2(handler, (Callable<Object>) () -> { throw new Exception("no"); }, (f0.ResultConsumer) got::add, 3).run();
        // Nothing arrives yet because results are posted to the handler's main looper instead of
        // being delivered inline.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Results keep posting order, and the failed callable contributes null.
        assertEquals(Arrays.asList("loaded", null), got);
    }

    @Test
    public void g4_childrenChangedReachesOverlappingSubscriptionsOnly() {
        List<String> sent = new ArrayList<>();
        y0.ClientRegistry service = new y0.ClientRegistry() {
            protected List<?> onLoadChildren(String parentId, Bundle options) {
                return Collections.singletonList(parentId + "/child");
            }
        };
        // The callback records the children and the page number it was sent with, so the test can
        // tell which subscription was notified.
        y0.ClientInfo client = new y0.ClientInfo((id, children, options, notify) ->
                sent.add(children + " page " + options.getInt("android.media.browse.extra.PAGE")));
        // "root" has two subscriptions with page size 10: page 0 covers items 0–9 and page 3
        // covers items 30–39.
        client.subscriptions.put("root", Arrays.asList(new ResultEntry(page(0, 10)), new ResultEntry(page(3, 10))));
        service.connections.put(new Binder(), client);
        // This second client has no subscriptions and a null callback, so it must be skipped for
        // the run to succeed.
        service.connections.put(new Binder(), new y0.ClientInfo(null));
        // The change is for page 1 with size 5, which covers items 5–9. That overlaps the page 0
        // subscription but not page 3, so exactly one notification is sent.
        new g_2(new y0.ServiceImpl(service), "root", page(1, 5), 4).run();
        assertEquals(Collections.singletonList("[root/child] page 0"), sent);
        // With null options every subscription on "root" is notified, adding two to the earlier
        // one for a total of 3.
        new g_2(new vb.ServiceHelper(service), "root", null, 5).run();
        assertEquals(3, sent.size());
    }

    /**
     * Builds paging options under the media-browse page and page-size keys that the overlap check
     * reads.
     */
    private static Bundle page(int page, int size) {
        Bundle b = new Bundle();
        b.putInt("android.media.browse.extra.PAGE", page);
        b.putInt("android.media.browse.extra.PAGE_SIZE", size);
        return b;
    }

    @Test
    public void g5h4_volleyDeliveryThenRequeue() {
        List<Object> got = new ArrayList<>();
        // One list serves as both the success and the error listener, so deliveries of either kind
        // show up in a single order.
        VolleyRequest request = new VolleyRequest(got::add, got::add);
        requests.RequestDispatcher dispatcher = new requests.RequestDispatcher();
        VolleyResponse cached = new VolleyResponse("cached", null);
        // Marking the response intermediate is what makes the first run requeue the request after
        // delivering it.
        cached.intermediate = true;
        // The h_2 built with 3 wraps the dispatcher and request and is expected to run after
        // delivery, putting the request back on the dispatcher queue.
        new g_2(new h_2(3, dispatcher, request), request, cached, 6).run();
        assertEquals(Collections.singletonList("cached"), got);
        assertEquals(Collections.singletonList("intermediate-response"), request.markers);
        assertSame(request, dispatcher.queue.poll());

        VolleyError error = new VolleyError("offline");
        // An error response goes to the error listener, so the VolleyError object itself becomes
        // the second entry.
        new g_2(null, request, new VolleyResponse(null, error), 6).run();
        assertSame(error, got.get(1));
        request.cancel();
        // After cancel() the late response must not reach the listener, so the list stays at two
        // entries.
        new g_2(null, request, new VolleyResponse("late", null), 6).run();
        assertEquals(2, got.size());
        // Across the error run and the cancelled run only a single "done" marker is added.
        assertEquals(Arrays.asList("intermediate-response", "done"), request.markers);
    }

    @Test
    public void g6_messageHandledAcknowledged() {
        // The messaging client is a singleton whose sent list outlives tests, so assertions look
        // at the last message and at size differences rather than absolute sizes.
        List<Message> sent = k7.MessagingClient.getInstance(app).sent;
        Intent intent = new Intent().putExtra("message_id", "m1").putExtra("google.product_id", 7);
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is expected to reach zero once handling finishes, so a waiting caller is
        // released.
        new g_2(latch, app, new k7.SenderMessage(intent), 7).run();
        assertEquals(0, latch.getCount());
        Message ack = sent.get(sent.size() - 1);
        // The acknowledgement uses what 2 and echoes the message id and product id from the
        // intent, plus the supports_message_handled flag.
        assertEquals(2, ack.what);
        assertEquals("m1", ack.getData().getString("google.message_id"));
        assertEquals(7, ack.getData().getInt("google.product_id"));
        assertTrue(ack.getData().getBoolean("supports_message_handled"));

        // The size is captured so the next run can be shown to send nothing.
        int count = sent.size();
        CountDownLatch noId = new CountDownLatch(1);
        // An intent without a message id still releases the latch but produces no acknowledgement
        // message.
        new g_2(noId, app, new k7.SenderMessage(new Intent()), 7).run();
        assertEquals(0, noId.getCount());
        assertEquals(count, sent.size());
    }

    @Test
    public void g7_lifecycleReplayedUpToState() {
        List<String> calls = new ArrayList<>();
        LifecycleCallback callback = new LifecycleCallback(null) {
            public void onCreate(Bundle saved) { calls.add("create " + (saved == null ? null : saved.getString("v"))); }
            public void onStart() { calls.add("start"); }
            public void onResume() { calls.add("resume"); }
            // onStop is recorded too, so any unexpected stop during replay would show up in the
            // list.
            public void onStop() { calls.add("stop"); }
        };
        x.LifecycleHolder holder = new x.LifecycleHolder();
        // State 3 with a saved bundle under "key" is expected to replay create with that nested
        // bundle, then start and resume.
        holder.state = 3;
        Bundle saved = new Bundle();
        Bundle mine = new Bundle();
        mine.putString("v", "kept");
        saved.putBundle("key", mine);
        holder.savedState = saved;
        new g_2(holder, callback, "key", 8).run();
        holder.savedState = null;
        // With state 1 and no saved state, only create is replayed, and it receives null.
        holder.state = 1;
        new g_2(holder, callback, "key", 8).run();
        assertEquals(Arrays.asList("create kept", "start", "resume", "create null"), calls);
    }

    @Test
    public void g17_secureStorageCalls() {
        xa.PrefsStore store = new xa.PrefsStore(app, "secure", "app");
        SharedPreferences prefs = store.getPreferences();
        // A non-prefixed entry is seeded so the test can show that readAll skips it while
        // deleteAll still removes it.
        prefs.edit().putString("other", "x").commit();
        // The call and result are null here because handleStorageCall is given them directly on
        // each use.
        g_2 job = new g_2(new xa.PrefsPlugin(store), null, null, 19);
        Result result = new Result();
        job.handleStorageCall(call("write", "token", "t1"), result);
        job.handleStorageCall(call("write", "name", "n1"), result);
        // Keys are stored with the "app_" prefix, so the key "token" lands in preferences as
        // "app_token".
        assertEquals("t1", prefs.getString("app_token", null));
        job.handleStorageCall(call("read", "token", null), result);
        job.handleStorageCall(call("containsKey", "missing", null), result);
        job.handleStorageCall(call("delete", "name", null), result);
        // readAll returns only {token=t1}: "name" was deleted just before, and "other" lacks the
        // prefix.
        job.handleStorageCall(call("readAll", null, null), result);
        // A null value on write is answered with an InvalidArgument error rather than being
        // stored.
        job.handleStorageCall(call("write", "k", null), result);
        job.handleStorageCall(call("sync", null, null), result);
        // write and delete answer null, read answers the stored string, containsKey answers false
        // for a missing key, and the unknown "sync" is not implemented.
        assertEquals(Arrays.asList(null, null, "t1", false, null, Collections.singletonMap("token", "t1"),
                "error InvalidArgument: Value is null", "notImplemented"), result.answers);
        job.handleStorageCall(call("deleteAll", null, null), result);
        // deleteAll empties the whole preferences file, including the unprefixed "other" entry.
        assertTrue(prefs.getAll().isEmpty());

        Result failed = new Result();
        // Arguments that are not a map make the call fail, and run() turns that into a generic
        // error naming the method.
        new g_2(new xa.PrefsPlugin(store), new MethodCall("read", "not a map"), failed, 19).run();
        assertEquals("error Exception: Error while executing method: read", failed.answers.get(0));
    }

    /**
     * HashMap permits the null keys and values the helper is handed, so absent arguments reach the
     * plugin as nulls.
     */
    private static MethodCall call(String method, String key, String value) {
        Map<String, String> args = new HashMap<>();
        args.put("key", key);
        args.put("value", value);
        return new MethodCall(method, args);
    }

    @Test
    public void g18h25_imageSizeRepliedOnMainThread() throws Exception {
        File png = File.createTempFile("size", ".png");
        // A real 3x2 PNG is written so the provider reads true dimensions from disk.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        Result result = new Result();
        cb.ImageSizeProvider provider = new cb.ImageSizeProvider();
        new g_2(provider, png.getPath(), result, 20).run();
        new g_2(provider, png.getPath() + ".gone", result, 20).run();
        // Before the looper is drained, only the error for the missing file has arrived: errors
        // are answered at once, while the size is posted to the main thread.
        assertEquals(Collections.singletonList("error INVALID: Image source cannot be opened"), result.answers);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Integer> size = new HashMap<>();
        size.put("width", 3);
        size.put("height", 2);
        // The size map is the second answer because it was posted and only delivered after the
        // error.
        assertEquals(size, result.answers.get(1));
    }

    @Test
    public void g19_listenerRemovedThenAcknowledged() {
        ib.ListenerRegistry registry = new ib.ListenerRegistry();
        ib.Listener listener = new ib.Listener() {};
        registry.listeners.add(listener);
        Result result = new Result();
        // The job is expected to remove the listener and then answer success(null).
        new g_2(registry, listener, result, 21).run();
        assertTrue(registry.listeners.isEmpty());
        assertEquals(Collections.singletonList(null), result.answers);
    }

    @Test
    public void g20_networkBreadcrumbsInstalledWithPermission() {
        List<String> logged = new ArrayList<>();
        io.sentry.ILogger logger = new io.sentry.ILogger() {
            public void log(io.sentry.SentryLevel level, String message, Object... args) { logged.add(message); }
            public void log(io.sentry.SentryLevel level, String message, Throwable t) { logged.add(message); }
        };
        // No network-state permission has been granted yet, so this integration should decline to
        // install.
        io.sentry.android.core.NetworkBreadcrumbsIntegration denied =
                new io.sentry.android.core.NetworkBreadcrumbsIntegration(app, new io.sentry.android.core.BuildInfoProvider(), logger);
        List<String> crumbs = new ArrayList<>();
        // The hub records breadcrumb messages and is never expected to be called in this test.
        io.sentry.IHub hub = (time, category, message) -> crumbs.add(message);
        new g_2(denied, hub, new io.sentry.SentryOptions(), 22).run();
        assertEquals("NetworkBreadcrumbsIntegration not installed.", logged.get(logged.size() - 1));
        // v7.Telemetry.integrations is static, so absence is checked before the granted install
        // adds it.
        assertFalse(v7.Telemetry.integrations.contains("NetworkBreadcrumbs"));

        // Granting ACCESS_NETWORK_STATE before the second integration is built lets its install
        // succeed.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        io.sentry.android.core.NetworkBreadcrumbsIntegration granted =
                new io.sentry.android.core.NetworkBreadcrumbsIntegration(app, new io.sentry.android.core.BuildInfoProvider(), logger);
        new g_2(granted, hub, new io.sentry.SentryOptions(), 23).run();
        assertEquals("NetworkBreadcrumbsIntegration installed.", logged.get(logged.size() - 1));
        assertTrue(v7.Telemetry.integrations.contains("NetworkBreadcrumbs"));
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        // Installation registers the integration's network callback with the shadow
        // ConnectivityManager.
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(granted.networkCallback));
    }
}
