/*
 * Drives MultiplexTask, whose int constructor argument picks which behaviour the same type shows,
 * through codec scoring, future and task callbacks, listener events, crash markers, snapshots,
 * seek mapping, sign-in and renderer messages, and RPC token replies. Robolectric supplies the
 * Android framework, so codecs, wake locks, logs and the main looper are shadows the tests drive
 * directly. Channel replies from every handler land in the shared replies list, in call order.
 * Tests that post work to the main looper must call idle() before reading replies, and asserts on
 * reply order depend on which handlers answer at once and which answer after idling.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import audio.AudioAttributesBundle;
import app.auth.AuthPlugin;
import app.auth.ChannelResult;
import app.auth.PhoneCredentialData;
import app.bridge.BridgeCallback;
import app.extractor.StreamInfo;
import app.future.ResultFuture;
import app.maps.RendererType;
import app.platform.IntentHelper;
import app.platform.PendingDelivery;
import app.state.StateOwner;
import app.text.TextCues;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.Scope;
import io.sentry.EnvelopeSender;
import io.sentry.ITransaction;

import codec.CodecInfo;
import media.MediaFormat;
import video.VideoSize;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MultiplexTaskTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** Plays the engine: keeps what the channel replied. */
    private final List<Object> replies = new ArrayList<>();

    /**
     * Builds a reply sink whose every reply is appended to replies, so one test can read several
     * outcomes by index in the order they were sent.
     */
    private ChannelResult result() {
        return new ChannelResult(new ArrayList<>(), replies::add, 0);
    }

    /**
     * Runs every task queued on the shadow main looper; handlers that reply asynchronously have
     * not answered until this returns.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when any captured log line has exactly this priority and contains the text; matching is
     * by substring, so a shorter prefix also matches.
     */
    private static boolean logged(int level, String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.type == level && l.msg.contains(text));
    }

    /**
     * A future that is already complete when built: run() inside the constructor executes the
     * callable at once, so get() never blocks, and a thrown exception is kept and rethrown wrapped
     * in an ExecutionException.
     */
    static class Done extends FutureTask<Object> implements ResultFuture {
        Done(Callable<Object> callable) {
            super(callable);
            run();
        }
    }

    @Test
    public void m1_decoderScoredByMimeAndDeviceSupport() {
        // Registers an E-AC-3 decoder with the shadow codec list so the device reports support for
        // that name.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.eac3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(android.media.MediaFormat.createAudioFormat("audio/eac3", 48000, 6)).build())
                .build());
        CodecInfo eac3 = new CodecInfo("c2.eac3.decoder", "audio/eac3");
        // A format whose codec string equals the decoder's mime scores 1.
        assertEquals(1, new MultiplexTask(new MediaFormat("1", "audio/mp4", "audio/eac3"), 0).score(eac3));
        // The joint-object variant also scores 1 against the plain E-AC-3 decoder, while AC-3
        // below does not.
        assertEquals(1, new MultiplexTask(new MediaFormat("2", "audio/mp4", "audio/eac3-joc"), 0).score(eac3));
        assertEquals(0, new MultiplexTask(new MediaFormat("3", "audio/mp4", "audio/ac3"), 0).score(eac3));
        // Same mime but a decoder name the device does not list scores 0, so both the mime and
        // device support are checked.
        assertEquals(0, new MultiplexTask(new MediaFormat("4", "audio/mp4", "audio/eac3"), 0)
                .score(new CodecInfo("c2.absent.decoder", "audio/eac3")));
    }

    @Test
    public void m2_futureOutcomeGoesToVoidResult() {
        // Success delivers a one-element list holding the future's null result.
        new MultiplexTask(result(), 0).onFutureDone(new Done(() -> null));
        // The IOException is wrapped by FutureTask and reported as the triple "exception", its
        // message "disk", and null.
        new MultiplexTask(result(), 0).onFutureDone(new Done(() -> { throw new IOException("disk"); }));
        // An ExecutionException with a null cause yields a null message in the error triple.
        new MultiplexTask(result(), 0).onFutureDone(new Done(() -> null) {
            @Override
            public Object get() throws ExecutionException {
                throw new ExecutionException(null);
            }
        });
        assertEquals(Arrays.asList(Arrays.asList((Object) null), Arrays.asList("exception", "disk", null),
                Arrays.asList("exception", null, null)), replies);
        // Cancellation is reported through the same error triple as a failure rather than as a
        // success.
        new MultiplexTask(result(), 0).onFutureDone(new Done(() -> null) {
            @Override
            public Object get() {
                throw new CancellationException();
            }
        });
        assertEquals(Arrays.asList("exception", null, null), replies.get(3));
    }

    @Test
    public void m3_m13_eventsReachListeners() {
        Exception error = new Exception("drm");
        Object[] seen = new Object[1];
        // With selector 6 the wrapped exception is handed to the error listener unchanged, as
        // assertSame checks.
        new MultiplexTask(error, 6).accept((app.events.ErrorListener) e -> seen[0] = e);
        assertSame(error, seen[0]);

        List<Object> events = new ArrayList<>();
        PlayerListener listener = new PlayerListener() {
            @Override public void onMediaInfoChanged(MediaInfo m) { events.add(m); }
            @Override public void onAudioSettingsChanged(AudioAttributesBundle a) { events.add(a); }
            @Override public void onDeviceStateChanged(DeviceState d) { events.add(d); }
            @Override public void onTextCues(TextCues c) { events.add(c); }
            @Override public void onVideoDimensionsChanged(VideoSize v) { events.add(v); }
        };
        MediaInfo info = new MediaInfo();
        PlayerComponent.Owner owner = new PlayerComponent.Owner();
        owner.mediaInfo = new MediaInfo();
        Object[] values = {info, new PlayerComponent(owner), new AudioAttributesBundle(0, 0, 1, 1, 0), new DeviceState(), new TextCues(),
                new VideoSize(640, 360, 0, 1f)};
        // Selector k routes values[k] to the matching listener method; index 1 wraps a
        // PlayerComponent, yet the listener receives the owner's mediaInfo, not the component.
        for (int k = 0; k < values.length; k++) {
            new MultiplexTask(values[k], k).invoke(listener);
        }
        assertEquals(Arrays.asList(info, owner.mediaInfo, values[2], values[3], values[4], values[5]), events);
    }

    @Test
    public void m4_flushTimeoutOnlyWarns() {
        // Flush outcome is judged only through the sender's logger: a flush that finishes quietly
        // logs nothing, one that reports false logs a timeout warning and is not treated as an
        // error.
        EnvelopeSender sender = new EnvelopeSender(new SentryAndroidOptions().getLogger());
        new MultiplexTask(sender, 0).accept((io.sentry.hints.Flushable) () -> true);
        assertFalse(logged(Log.WARN, "Timed out"));
        new MultiplexTask(sender, 0).accept((io.sentry.hints.Flushable) () -> false);
        assertTrue(logged(Log.WARN, "Timed out waiting for envelope submission."));
    }

    @Test
    public void m5_startupCrashMarkerIsReadOnce() throws Exception {
        SentryAndroidOptions options = new SentryAndroidOptions();
        // Without an outbox path the check answers false and logs at debug level instead of
        // failing.
        assertEquals(false, new MultiplexTask(options, 0).evaluate());
        assertTrue(logged(Log.DEBUG, "Outbox path is null"));

        File outbox = folder.newFolder("outbox");
        File marker = new File(outbox, "startup_crash");
        assertTrue(marker.createNewFile());
        options.setOutboxPath(outbox.getPath());
        // The marker is read and then deleted, so the first check answers true and the next one
        // false.
        assertEquals(true, new MultiplexTask(options, 0).evaluate());
        assertFalse(marker.exists());
        assertEquals(false, new MultiplexTask(options, 0).evaluate());
    }

    @Test
    public void m6_snapshotBecomesPng() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // Fills the bitmap with one opaque colour; the content only has to be encodable.
        bitmap.eraseColor(0xFF00FF00);
        new MultiplexTask(result(), 0).onSnapshotReady(bitmap);
        byte[] png = (byte[]) ((List<?>) replies.get(0)).get(0);
        // Only the PNG signature's first four bytes are compared, enough to show the reply is
        // PNG-encoded bytes.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // The handler recycles the bitmap after encoding, so callers must not use it afterwards.
        assertTrue(bitmap.isRecycled());

        // A null snapshot answers with a code, a message and null details instead of throwing.
        new MultiplexTask(result(), 0).onSnapshotReady(null);
        assertEquals(Arrays.asList("Snapshot failure", "Unable to take snapshot", null), replies.get(1));
    }

    @Test
    public void m7_m8_m9_m10_valuesFromTarget() {
        Scope scope = new Scope();
        ITransaction transaction = new ITransaction() { };
        // run stores the wrapped transaction on the scope it is given.
        new MultiplexTask(transaction, 0).run(scope);
        assertSame(transaction, scope.transaction);

        // Maps a time in microseconds to a frame index at 44100 per second, clamped to the frame
        // count.
        MultiplexTask seek = new MultiplexTask(new StreamInfo(44100, 441000), 0);
        // 2,500,000 us times 44100 divided by 1,000,000 gives 110250.
        assertEquals(110250, seek.toTargetTime(2_500_000));
        // 20 s would be 882000, past the end, so the result is clamped to the last frame, 441000
        // minus 1.
        assertEquals(440999, seek.toTargetTime(20_000_000));
        // Negative times clamp to 0.
        assertEquals(0, seek.toTargetTime(-5));

        StateOwner owner = new StateOwner();
        owner.state = "state";
        ValueHolder holder = new ValueHolder();
        holder.value = "value";
        app.state.StateHolder state = new app.state.StateHolder() { };
        // Selector 0 returns the target itself, 1 reads the owner's state field and 2 reads the
        // holder's value field.
        assertSame(state, new MultiplexTask(state, 0).get());
        assertEquals("state", new MultiplexTask(owner, 1).get());
        assertEquals("value", new MultiplexTask(holder, 2).get());

        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // A TextView matches when the array lists View and TextView; a bare View fails against
        // TextView, and an empty array never matches.
        assertTrue(new MultiplexTask(new Class[] {View.class, TextView.class}, 0).matches(text));
        assertFalse(new MultiplexTask(new Class[] {TextView.class}, 0).matches(new View(text.getContext())));
        assertFalse(new MultiplexTask(new Class[0], 0).matches(text));
    }

    @Test
    public void m11_multiFactorSignIn() {
        FirebaseApp.initializeApp("mfa");
        o9.MultiFactorSession session = new o9.MultiFactorSession("user-7", Map.of("phone-1", "123456"));
        AuthPlugin.resolvers.put("r1", new o9.MultiFactorResolverImpl("mfa", session, new o9.MultiFactorInfo("phone-1")));
        // The handler takes its resolver from the static AuthPlugin.resolvers map by the id in the
        // message, not from its constructor target.
        MultiplexTask handler = new MultiplexTask(null, 18);

        // Three messages are sent before idling: the unknown resolver id is answered at once,
        // while both sign-in attempts answer after the looper runs.
        handler.onMessage(new ArrayList<>(Arrays.asList("r1", new PhoneCredentialData("v1", "000000"), null)), replies::add);
        handler.onMessage(new ArrayList<>(Arrays.asList("nope", null, null)), replies::add);
        handler.onMessage(new ArrayList<>(Arrays.asList("r1", new PhoneCredentialData("v1", "123456"), null)), replies::add);
        idle();
        // The unknown id "nope" is the first reply even though it was sent second, because it is
        // answered synchronously.
        assertEquals("Resolver not found", ((List<?>) replies.get(0)).get(1));
        // The wrong code reply carries the error as its first element.
        assertTrue(((List<?>) replies.get(1)).get(0).toString().contains("Invalid verification code"));
        assertEquals(Arrays.asList("user-7"), replies.get(2));
        // A correct code both replies with the user id and signs that user in on the named
        // Firebase app.
        assertEquals("user-7", FirebaseAuth.getInstance(FirebaseApp.getInstance("mfa")).currentUid);
    }

    @Test
    public void m12_rendererInitialisedOnce() {
        // pendingResult is static and survives between tests, so it is cleared before a new
        // callback is built.
        BridgeCallback.pendingResult = null;
        BridgeCallback callback = new BridgeCallback(RuntimeEnvironment.getApplication(), null);
        MultiplexTask handler = new MultiplexTask(callback, 0);
        // The first request starts initialisation and replies only after idle; the second, sent
        // while the first is still pending, is rejected at once.
        handler.onMessage(new ArrayList<>(Arrays.asList(RendererType.LEGACY)), replies::add);
        handler.onMessage(new ArrayList<>(Arrays.asList((Object) null)), replies::add);
        idle();
        // The rejection carries a code, a message and null details, and arrives before the success
        // reply because it was not queued.
        assertEquals(Arrays.asList("Renderer already initialized", "Renderer initialization called multiple times", null),
                replies.get(0));
        assertEquals(Arrays.asList(RendererType.LEGACY), replies.get(1));
        assertTrue(callback.initialized);
    }

    @Test
    public void m14_m15_m16_taskEndsWork() {
        Task<Void> done = Tasks.forResult(null);
        Intent intent = new Intent("app.MESSAGE");
        // Acquires a wake lock tied to this intent so the task completion below can release it.
        IntentHelper.startWakefulIntent(RuntimeEnvironment.getApplication(), intent);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // Selector 13 releases the wake lock held for the intent once the task completes.
        new MultiplexTask(intent, 13).onComplete(done);
        assertFalse(lock.isHeld());

        PendingDelivery delivery = new PendingDelivery();
        new MultiplexTask(delivery, 14).onComplete(done);
        // A second completion on the same delivery does not throw, and the task stays successful.
        new MultiplexTask(delivery, 14).onComplete(done);
        assertTrue(delivery.taskSource.getTask().isSuccessful());

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        // Selector 15 cancels the timeout future when the task completes, so the hour-long timer
        // never fires.
        new MultiplexTask(timeout, 15).onComplete(done);
        assertTrue(timeout.isCancelled());
        // Stops the executor thread so it does not outlive the test.
        executor.shutdownNow();
    }

    @Test
    public void m17_taskOutcomeGoesToChannel() {
        new MultiplexTask(result(), 16).onComplete(Tasks.forResult("ok"));
        new MultiplexTask(result(), 16).onComplete(Tasks.forException(new IllegalStateException("bad")));
        assertEquals(Arrays.asList("ok"), replies.get(0));
        // A failure reply starts with the exception's toString and then its simple class name;
        // later elements are not checked.
        assertEquals(Arrays.asList("java.lang.IllegalStateException: bad", "IllegalStateException"),
                ((List<?>) replies.get(1)).subList(0, 2));
        // Each completed task sends exactly one reply.
        assertEquals(2, replies.size());
        new MultiplexTask(result(), 16).onComplete(Tasks.forCanceled());
        // A cancelled task is reported as a CancellationException failure.
        assertEquals("CancellationException", ((List<?>) replies.get(2)).get(1));
    }

    @Test
    public void m18_keyEventReply() throws Exception {
        List<Object> handled = new ArrayList<>();
        // The outer task wraps an inner one whose callback records the handled flag.
        MultiplexTask responder = new MultiplexTask(new MultiplexTask(new BridgeCallback(null, handled::add), 0), 0);
        responder.onReply(new JSONObject("{\"handled\":true}"));
        responder.onReply(null);
        responder.onReply(new JSONObject("{}"));
        // A reply with handled true gives true; a null reply and one without the key both give
        // false instead of throwing.
        assertEquals(Arrays.asList(true, false, false), handled);
        // At least one of the false cases logs an error when the JSON cannot be unpacked.
        assertTrue(logged(Log.ERROR, "Unable to unpack JSON message"));
    }

    @Test
    public void m19_tokenFromRpcReply() throws Exception {
        MultiplexTask rpc = new MultiplexTask(null, 0);
        // then reads the token from "registration_id", or from "unregistered" when that key is
        // set.
        assertEquals("tok", rpc.then(Tasks.forResult(bundle("registration_id", "tok"))));
        assertEquals("gone", rpc.then(Tasks.forResult(bundle("unregistered", "gone"))));
        // The error value "RST" is reported as INSTANCE_ID_RESET; other error values, such as
        // TOO_MANY, pass through unchanged.
        assertEquals("INSTANCE_ID_RESET", failure(rpc, Tasks.forResult(bundle("error", "RST"))));
        assertEquals("TOO_MANY", failure(rpc, Tasks.forResult(bundle("error", "TOO_MANY"))));
        // An empty bundle and a null result both fail with SERVICE_NOT_AVAILABLE.
        assertEquals("SERVICE_NOT_AVAILABLE", failure(rpc, Tasks.forResult(new Bundle())));
        assertEquals("SERVICE_NOT_AVAILABLE", failure(rpc, Tasks.forResult(null)));
        // A failed task rethrows as an IOException carrying the original message.
        assertEquals("offline", failure(rpc, Tasks.forException(new IOException("offline"))));
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Returns the IOException message from then, and fails the test if no exception is thrown.
     */
    private static String failure(MultiplexTask rpc, Task<?> task) throws Exception {
        try {
            rpc.then(task);
        } catch (IOException e) {
            return e.getMessage();
        }
        fail("no IOException");
        return null;
    }
}
