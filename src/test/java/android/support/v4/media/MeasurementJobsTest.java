/*
 * Robolectric tests that run measurement jobs on the measurement worker's looper and check their
 * effects through the database, preferences, the fake bound service and the FA log. Most tests
 * first call start, which registers the receiver and service in the shadow package manager, binds
 * the service stub and runs the start-up job; startUploads runs the upload start-up for an
 * UploadController. Work goes through onWorker, which idles the worker looper and returns anything
 * thrown, so a failing job shows up as a value instead of a crash. idle drains the main looper
 * before the worker, because main-thread work can post more worker jobs.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import callbacks.SharedCallback;

import futures.SuccessFuture;

import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import measurement.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import receiver.MeasurementReceiver;
import status.ConnectionStatus;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Not final: h9 replaces it to start a fresh instance that reads the same stored preferences.
     */
    private AppMeasurementImpl impl = new AppMeasurementImpl(app);
    /**
     * The binder that a bind to the service returns; tests read what the client sent through its
     * recorded lists and maps.
     */
    private final AppMeasurementService.Stub service = (AppMeasurementService.Stub) new AppMeasurementService().onBind(null);
    /**
     * Collects whatever the test's lambda callbacks receive, in call order.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * Shared application meta-data; start installs it, so tests add entries before calling start.
     */
    private final Bundle metaData = new Bundle();

    /** Runs the task on the measurement worker and returns what it threw. */
    private Throwable onWorker(Runnable task) {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // Catching inside the posted runnable keeps an exception from escaping into the looper,
        // where it would fail the test at idle.
        impl.configHelper.post(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        // Idling runs the posted task and anything it posts to the same looper before returning,
        // so the captured result is final.
        shadowOf(impl.configHelper.getLooper()).idle();
        return thrown.get();
    }

    /** Starts measurement (h_2 kind 8) on an app that can upload, with the remote service reachable. */
    private void start() {
        // The permissions, the receiver and the service below are registered so the start-up job
        // finds an app able to upload.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = app.getPackageName();
        receiver.name = "com.google.android.gms.measurement.AppMeasurementReceiver";
        pm.addOrUpdateReceiver(receiver);
        ServiceInfo info = new ServiceInfo();
        info.packageName = app.getPackageName();
        info.name = "com.google.android.gms.measurement.AppMeasurementService";
        pm.addOrUpdateService(info);
        // h9 expects start-up to copy this value into the admob_app_id preference.
        metaData.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-1~2");
        pm.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // Any bind to this component returns the stub, which is what makes the remote service
        // reachable.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, "com.google.android.gms.measurement.AppMeasurementService"), service);
        // The start-up job must not throw; idle then runs the main-looper work it posted.
        assertNull(onWorker(new h_2(8, impl, new ConsentRequest(null, 0))));
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // An empty task flushes the worker after main-looper work may have posted to it.
        onWorker(() -> { });
    }

    private UploadController startUploads() {
        UploadController controller = new UploadController(impl);
        // Runs the upload start-up, kind 21, on the worker; h21 shows that queued tasks run only
        // after it.
        assertNull(onWorker(new h_2(21, controller, null)));
        return controller;
    }

    private boolean logged(String text) {
        // Prefix match over every FA-tagged line so far, so messages with run-time values at the
        // end still match.
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.startsWith(text));
    }

    private static long queue(SQLiteDatabase db, String uri, int type) {
        ContentValues row = new ContentValues();
        row.put("app_id", "a");
        row.put("upload_uri", uri);
        row.put("upload_type", type);
        // Returns the new rowid, or -1 if the insert fails.
        return db.insert("upload_queue", null, row);
    }

    private static String value(SQLiteDatabase db, String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            // First column of the first row as a string, or null when there is no row; numbers
            // come back as strings, such as "1" from count(*).
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void deny() {
        Bundle consent = new Bundle();
        consent.putString("analytics_storage", "denied");
        // h13 and h15 expect cached ids and session ids to be withheld after this denial.
        impl.consentController.applyPolicy(ConsentPolicy.fromBundle(0, consent), true);
    }

    @Test
    public void g8ReferrerQueryReachesServiceThenThrows() {
        // The fake referrer service records the package name it was asked about and answers null.
        zzbr referrer = request -> {
            seen.add(request.getString("package_name"));
            return null;
        };
        Throwable thrown = onWorker(new g_2(new ReferrerRequest("com.example", impl), referrer, null, 9));
        assertEquals(Arrays.asList("com.example"), seen);
        // Expects the null answer to be logged and the job then to throw with this message.
        assertEquals("Unexpected call on client side", thrown.getMessage());
        assertTrue(logged("Install Referrer Service returned a null response"));
    }

    @Test
    public void g9UploadResultUpdatesQueue() {
        UploadController controller = startUploads();
        SQLiteDatabase db = controller.uploadHelper.getDatabase();
        // Two rows for app a on one host: a batch row with type 0 and a signal row with type 4.
        long batch = queue(db, "https://sgtm.example/g", 0);
        long signal = queue(db, "https://sgtm.example/s", 4);
        // A backoff entry for the host, so the test can see it removed on success and counted on
        // failure.
        controller.backoffs.put("sgtm.example", new BatchBackoff(controller));
        RecordFilter filter = new RecordFilter(controller);
        // Status 1 for the batch is expected to delete the batch row, set the signal row's type to
        // 1, clear the host's backoff and schedule an upload for app a.
        onWorker(new g_2(new BatchStatus(batch, 1, signal), filter, new ServiceRecord("a"), 10));
        assertNull(value(db, "SELECT app_id FROM upload_queue WHERE rowid=?", "" + batch));
        assertEquals("1", value(db, "SELECT upload_type FROM upload_queue WHERE rowid=?", "" + signal));
        assertTrue(controller.backoffs.isEmpty());
        assertTrue(controller.scheduledUploads.contains("a"));

        // Status 3, sent twice for the signal, is expected to raise both the host's retry count
        // and the row's retry_count each time, ending at 2.
        onWorker(new g_2(new BatchStatus(signal, 3, 0), filter, new ServiceRecord("a"), 10));
        onWorker(new g_2(new BatchStatus(signal, 3, 0), filter, new ServiceRecord("a"), 10));
        assertEquals(2, controller.backoffs.get("sgtm.example").retryCount);
        assertEquals("2", value(db, "SELECT retry_count FROM upload_queue WHERE rowid=?", "" + signal));

        // A rowid that was never queued only logs a message.
        onWorker(new g_2(new BatchStatus(99, 1, 0), filter, new ServiceRecord("a"), 10));
        assertTrue(logged("[sgtm] Queued batch doesn't exist"));
    }

    @Test
    public void g10ConditionalPropertySetAndCleared() {
        UploadController controller = startUploads();
        RecordFilter filter = new RecordFilter(controller);
        String sql = "SELECT value FROM conditional_properties WHERE app_id='a' AND name='p'";
        // The same job stores the property when its value is v, and removes the row when the value
        // is null.
        onWorker(new g_2(filter, new EventRecord("a", new ParameterRecord("p", "v")), new ServiceRecord("a"), 11));
        assertEquals("v", value(controller.uploadHelper.getDatabase(), sql));
        onWorker(new g_2(filter, new EventRecord("a", new ParameterRecord("p", null)), new ServiceRecord("a"), 11));
        assertNull(value(controller.uploadHelper.getDatabase(), sql));
    }

    private static EventData event(String name, String cis) {
        Bundle params = new Bundle();
        params.putString("_cis", cis);
        // The _cis parameter may be null; the "app" and 5L arguments are the same for every event
        // built here.
        return new EventData(name, new EventParams(params), "app", 5L);
    }

    @Test
    public void g11TagRulesEditAndCreateEvents() {
        UploadController controller = startUploads();
        RecordFilter filter = new RecordFilter(controller);
        // Per-app rule sets: a renames _cmpx and creates a second event, b drops _cmpx, and c sets
        // a parameter on user_engagement.
        controller.identity.loadConfig("a", "rename _cmpx campaign\ncreate _cmpx promo");
        controller.identity.loadConfig("b", "drop _cmpx");
        controller.identity.loadConfig("c", "set user_engagement x 1");
        // The assertions expect _cmp with a _cis of referrer API to reach the rules as _cmpx; for
        // a this stores campaign and then promo.
        onWorker(new g_2(filter, event("_cmp", "referrer API"), new ServiceRecord("a"), 12));
        onWorker(new g_2(filter, event("_cmp", "referrer API"), new ServiceRecord("b"), 12));
        EventData engagement = event("_e", null);
        // A parcelable array parameter; c's stored params must keep it as items=[Bundle[{}]], and
        // the event keeps the name _e.
        engagement.params.bundle.putParcelableArray("items", new Bundle[]{new Bundle()});
        onWorker(new g_2(filter, engagement, new ServiceRecord("c"), 12));
        SQLiteDatabase db = controller.uploadHelper.getDatabase();
        assertTrue(value(db, "SELECT params FROM raw_events WHERE app_id='c'").contains("items=[Bundle[{}]]"));
        assertEquals("campaign,promo", value(db, "SELECT group_concat(name) FROM raw_events WHERE app_id='a'"));
        assertEquals("_cmpx", value(db, "SELECT group_concat(name) FROM raw_events WHERE app_id='b'"));
        assertEquals("_e", value(db, "SELECT group_concat(name) FROM raw_events WHERE app_id='c'"));
        // For b, _cmpx stays stored and an EES error naming the app and the event is logged.
        assertTrue(logged("EES error. appId, eventName: b, _cmpx"));
    }

    @Test
    public void g12EventStoredUnderAppId() {
        UploadController controller = startUploads();
        // The app id is given here as a plain string rather than a ServiceRecord.
        onWorker(new g_2(new RecordFilter(controller), event("_e", null), "a", 13));
        assertEquals("_e", value(controller.uploadHelper.getDatabase(), "SELECT name FROM raw_events WHERE app_id='a'"));
    }

    @Test
    public void g13UserPropertySetAndDeleted() {
        UploadController controller = startUploads();
        RecordFilter filter = new RecordFilter(controller);
        String sql = "SELECT value FROM user_attributes WHERE app_id='a' AND name='n'";
        // The long 3 reads back as "3"; a null value then deletes the attribute.
        onWorker(new g_2(filter, new ParameterRecord("n", 3L), new ServiceRecord("a"), 14));
        assertEquals("3", value(controller.uploadHelper.getDatabase(), sql));
        onWorker(new g_2(filter, new ParameterRecord("n", null), new ServiceRecord("a"), 14));
        assertNull(value(controller.uploadHelper.getDatabase(), sql));
    }

    @Test
    public void g14BatchStatusSentToService() {
        ScreenTracker tracker = new ScreenTracker(impl);
        // Run directly before start, with no service bound, so the job logs that it discards the
        // data.
        new g_2(new BatchStatus(7, 1, 0), tracker, new ServiceRecord("a"), 15).run();
        assertTrue(logged("[sgtm] Discarding data"));
        start();
        // After start the same status reaches the stub, which records it by rowid.
        onWorker(new g_2(new BatchStatus(7, 1, 0), impl.getScreenTracker(), new ServiceRecord("a"), 15));
        assertEquals(7, service.batchStatuses.get(0).rowId);
    }

    @Test
    public void g15AppInstanceIdFetchedAndCleared() {
        start();
        // Start-up is expected to fetch the app instance id from the service and cache it in the
        // consent controller.
        String id = service.appInstanceIds.get(app.getPackageName());
        assertNotNull(id);
        assertEquals(id, impl.consentController.cachedValue.get());
        // Kind 17 replies through the callback with the id under key "r" and also caches it in
        // preferences.
        onWorker(new g_2(impl.getScreenTracker(), new ServiceRecord(app.getPackageName()), (com.google.android.gms.internal.measurement.zzcy) seen::add, 17));
        assertEquals(id, ((Bundle) seen.get(0)).getString("r"));
        assertEquals(id, impl.preferences.cachedId.get());

        deny();
        // Starts as "x", so a null afterwards proves the job wrote to it.
        AtomicReference<String> ref = new AtomicReference<>("x");
        // With analytics storage denied, kind 16 is expected to null the reference and clear the
        // cached id.
        onWorker(new g_2(impl.getScreenTracker(), ref, new ServiceRecord("a"), 16));
        assertNull(ref.get());
        assertNull(impl.preferences.cachedId.get());
    }

    @Test
    public void g16JobFinishedAfterLastUpload() {
        // Run on the calling thread: the JobHelper callback must be called once and the
        // last-upload message logged.
        new g_2(null, new JobHelper(seen::add), impl.logger, 18).run();
        assertEquals(1, seen.size());
        assertTrue(logged("AppMeasurementJobService processed last upload request."));
    }

    @Test
    public void h7SessionTimerResetOnWorker() {
        start();
        TimestampHolder timer = impl.sessionController.tracker;
        long session = impl.preferences.sessionIdStore.get();
        // The timer's start time is still 0 while a session id is already stored.
        assertEquals(0, timer.startTime);
        assertTrue(session > 0);
        // Run directly; idle then lets any work it posted finish before the log lines are counted.
        new h_2(6, timer, impl.sessionController).run();
        idle();
        // Exactly one Session started line is expected after the reset.
        assertEquals(1, ShadowLog.getLogsForTag("FA").stream().filter(l -> l.msg.startsWith("Session started")).count());
    }

    @Test
    public void h8DynamiteLambdaRunsCall() {
        // Kind 7 is expected to hand the dynamite service's impl to the callback exactly once.
        new h_2(7, (com.google.android.gms.internal.measurement.zzdb) seen::add, new AppMeasurementDynamiteService(impl)).run();
        assertEquals(Arrays.asList(impl), seen);
    }

    @Test
    public void h9StartUpOnce() {
        // The property enables faster debug logging for this package; impl is rebuilt afterwards
        // so the new instance reads it.
        ShadowSystemProperties.override("debug.firebase.analytics.app", app.getPackageName());
        impl = new AppMeasurementImpl(app);
        // Default consent meta-data: analytics storage off, ad user data on.
        metaData.putBoolean("google_analytics_default_allow_analytics_storage", false);
        metaData.putBoolean("google_analytics_default_allow_ad_user_data", true);
        start();
        assertTrue(logged("Faster debug mode event logging enabled"));
        // Expects the stored policy to carry source -10 and deny analytics storage, with no app
        // instance id cached.
        assertEquals(-10, impl.preferences.getConsentPolicy().source);
        assertFalse(impl.preferences.getConsentPolicy().isGranted(ConsentType.ANALYTICS_STORAGE));
        assertNull(impl.consentController.cachedValue.get());
        assertTrue(impl.initialized);
        assertEquals(impl.expectedComponents, impl.initializedComponents.get());
        assertEquals(impl.startTime, impl.preferences.firstOpenTime.get());
        assertTrue(impl.preferences.initComplete.get());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof MeasurementReceiver));
        assertEquals("ca-app-pub-1~2", impl.preferences.getPrefs().getString("admob_app_id", null));
        assertFalse(logged("Measurement service disconnected"));
        assertEquals(service, impl.getScreenTracker().service);
        // A second start on the same instance throws.
        Throwable again = onWorker(new h_2(8, impl, new ConsentRequest(null, 0)));
        assertEquals("Can't initialize twice", again.getMessage());
        // A different stored ad app id before a fresh start is expected to make start-up log that
        // it rechecks which service to use.
        impl.preferences.getPrefs().edit().putString("admob_app_id", "ca-app-pub-1~1").commit();
        impl = new AppMeasurementImpl(app);
        start();
        assertTrue(logged("Rechecking which service to use"));
        assertNull(impl.consentController.cachedValue.get());
        assertEquals(-10, impl.preferences.getConsentSettings().source);
    }

    @Test
    public void h10ConditionalPropertyForKnownAppOnly() {
        UploadController controller = startUploads();
        RecordFilter filter = new RecordFilter(controller);
        onWorker(new h_2(9, filter, new EventRecord("a", new ParameterRecord("p", "v"))));
        String sql = "SELECT value FROM conditional_properties WHERE name='p'";
        // Before any event for app a is stored, the property is not kept.
        assertNull(value(controller.uploadHelper.getDatabase(), sql));
        // Storing an event first makes a known; the same job then stores the property.
        onWorker(() -> controller.storeEvent(event("_e", null), "a"));
        onWorker(new h_2(9, filter, new EventRecord("a", new ParameterRecord("p", "v"))));
        assertEquals("v", value(controller.uploadHelper.getDatabase(), sql));
    }

    @Test
    public void h11SessionBundleIdReplaced() {
        start();
        new h_2(10, "s1", impl.consentController).run();
        // The second id replaces the first in the session bundle.
        new h_2(10, "s2", impl.consentController).run();
        assertEquals("s2", impl.getSessionBundle().currentId);
    }

    @Test
    public void h12NewerTriggersQueued() {
        start();
        // u1 is not newer than the stored 100 for key 1, so it is skipped; u2 has key 2, with
        // nothing stored, so it is registered.
        impl.preferences.setTriggerTimestamp(1, 100L);
        List<TriggerUri> triggers = Arrays.asList(new TriggerUri("u1", 100L, 1), new TriggerUri("u2", 200L, 2));
        onWorker(new h_2(11, triggers, impl.consentController));
        assertFalse(logged("Registering trigger URI: u1"));
        assertTrue(logged("Registering trigger URI: u2"));
    }

    @Test
    public void h13SessionIdReplied() {
        start();
        onWorker(new h_2(12, impl.consentController, (com.google.android.gms.internal.measurement.zzcy) seen::add));
        // The reply carries the session id under "r" as a long.
        assertEquals(impl.preferences.sessionIdStore.get(), ((Bundle) seen.get(0)).getLong("r"));
        deny();
        onWorker(new h_2(12, impl.consentController, (com.google.android.gms.internal.measurement.zzcy) seen::add));
        // After the denial the reply is null.
        assertNull(seen.get(1));
    }

    @Test
    public void h14CollectionEnabledStored() {
        // Run without start: the stored flag becomes false and impl reports itself disabled.
        onWorker(new h_2(13, impl.consentController, false));
        assertEquals(Boolean.FALSE, impl.preferences.getStoredFlag());
        assertFalse(impl.isEnabled());
    }

    @Test
    public void h15DmaConsentStoredAndSent() {
        start();
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, ConsentStatus.GRANTED);
        // Source -20 grants ad user data; the stored and sent serialized forms must both match it.
        ConsentSettings settings = new ConsentSettings(map, -20, null, null);
        onWorker(new h_2(14, impl.consentController, settings));
        assertEquals(settings.serialized, impl.preferences.getConsentSettings().serialized);
        assertEquals(settings.serialized, service.consentSettings.get(app.getPackageName()));
        // Settings with source 30 are ignored, so -20 stays: a larger source number means lower
        // precedence here.
        onWorker(new h_2(14, impl.consentController, new ConsentSettings(new EnumMap<>(ConsentType.class), 30, null, null)));
        assertEquals(-20, impl.preferences.getConsentSettings().source);
        assertTrue(logged("Lower precedence consent source ignored"));
    }

    @Test
    public void h16InterceptorSetOnce() {
        AppMeasurementDynamiteService dynamite = new AppMeasurementDynamiteService(impl);
        SharedCallback first = new SharedCallback(new Binder());
        // The first interceptor is set; a second non-null one throws; null clears it.
        assertNull(onWorker(new h_2(15, dynamite, first)));
        assertEquals(first, impl.consentController.interceptor);
        Throwable thrown = onWorker(new h_2(15, dynamite, new SharedCallback(new Binder())));
        assertEquals("EventInterceptor already set.", thrown.getMessage());
        onWorker(new h_2(15, dynamite, null));
        assertNull(impl.consentController.interceptor);
    }

    @Test
    public void h17CurrentScreenSent() {
        // With no bound service, the job logs that sending failed.
        new h_2(16, new ScreenTracker(impl), null).run();
        assertTrue(logged("Failed to send current screen to service"));
        start();
        onWorker(new h_2(16, impl.getScreenTracker(), new ScreenData(4L, "home", "Main")));
        // The stub records the package and the three screen values joined by slashes.
        assertEquals(app.getPackageName() + "/4/home/Main", service.screens.get(0));
    }

    @Test
    public void h18DisconnectReconnects() {
        start();
        ScreenTracker tracker = impl.getScreenTracker();
        // Kind 17 with a component name drops the bound service at once; idle then lets it
        // reconnect.
        onWorker(new h_2(17, tracker.holder, new ComponentName(app, "x")));
        assertNull(tracker.service);
        idle();
        assertEquals(service, tracker.service);
    }

    @Test
    public void h19ConnectionFailureReconnects() {
        start();
        ScreenTracker tracker = impl.getScreenTracker();
        // With status code 1 no reconnect executor is created, and the service returns after idle;
        // with code 7777 the service is dropped and an executor is kept.
        new h_2(18, tracker.holder, new ConnectionStatus(1)).run();
        assertNull(tracker.reconnectExecutor);
        idle();
        assertEquals(service, tracker.service);
        new h_2(18, tracker.holder, new ConnectionStatus(7777)).run();
        assertNull(tracker.service);
        assertNotNull(tracker.reconnectExecutor);
    }

    @Test
    public void h20SgtmJobFinished() {
        new h_2(19, null, new JobHelper(seen::add)).run();
        assertEquals(1, seen.size());
        // Compares the whole first FA line, so nothing may log before the job.
        assertEquals("[sgtm] AppMeasurementJobService processed last Scion upload request.", ShadowLog.getLogsForTag("FA").get(0).msg);
    }

    @Test
    public void h21TaskQueuedUntilReady() {
        UploadController controller = new UploadController(impl);
        // The two-argument form queues the task on a controller that has not started; it runs once
        // kind 21 starts the controller.
        onWorker(new h_2(controller, () -> seen.add("task")));
        assertTrue(seen.isEmpty());
        onWorker(new h_2(21, controller, null));
        assertEquals(Arrays.asList("task"), seen);
    }

    @Test
    public void h22UploadStartUpDeletesStaleTriggers() {
        UploadController first = startUploads();
        assertTrue(first.ready.get());
        // firstRunTime is set on the first start and must survive later starts.
        long firstRun = first.storage.firstRunTime.get();
        assertTrue(firstRun > 0);
        ContentValues stale = new ContentValues();
        stale.put("trigger_uri", "u");
        // Inserted two days old.
        stale.put("timestamp_millis", System.currentTimeMillis() - 2 * 86400000L);
        first.uploadHelper.getDatabase().insert("trigger_uris", null, stale);
        metaData.putLong("measurement.trigger_uri_max_age", 0L);
        // startUploads does not install meta-data, so it is assigned here; with max age 0 the next
        // start keeps the row, and once the key is removed that start deletes it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("1", value(startUploads().uploadHelper.getDatabase(), "SELECT count(*) FROM trigger_uris"));
        metaData.remove("measurement.trigger_uri_max_age");
        UploadController second = startUploads();
        assertEquals("0", value(second.uploadHelper.getDatabase(), "SELECT count(*) FROM trigger_uris"));
        assertEquals(firstRun, second.storage.firstRunTime.get());
    }

    @Test
    public void h23TriggerRegistrationFinished() {
        ConsentController controller = impl.consentController;
        TriggerUri trigger = new TriggerUri("u", 300L, 3);
        // Presets a registration in progress with four retries.
        controller.registering = true;
        controller.retryCount = 4;
        SuccessFuture registered = new SuccessFuture();
        registered.set(null);
        // A succeeded future is expected to clear registering, set retryCount back to 1 and store
        // timestamp 300 for key 3.
        onWorker(new h_2(22, new SharedCallback(controller, trigger), registered));
        assertFalse(controller.registering);
        assertEquals(1, controller.retryCount);
        assertEquals(Long.valueOf(300L), impl.preferences.getTriggerTimestamps().get(3));
        // An older timestamp of 200 for the same key does not replace 300.
        onWorker(new h_2(22, new SharedCallback(controller, new TriggerUri("older", 200L, 3)), registered));
        assertEquals(Long.valueOf(300L), impl.preferences.getTriggerTimestamps().get(3));
        SuccessFuture failed = new SuccessFuture();
        failed.setException(new IllegalStateException("refused"));
        h_2 job = new h_2(22, new SharedCallback(controller, trigger), failed);
        // toString renders as the class name with the target in braces.
        assertEquals("h_2{" + job.target + "}", job.toString());
        // A failed future logs the cause and puts the trigger back among the pending triggers.
        onWorker(job);
        assertTrue(logged("Failed to register trigger URI. uri, cause: u, java.lang.IllegalStateException: refused"));
        assertTrue(controller.getPendingTriggers().contains(trigger));
    }
}
