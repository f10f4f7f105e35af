/*
 * Sits between the service entry points and the database. RecordFilter and the property handlers
 * call in, and each write goes to one of UploadHelper's tables, keyed by app id. Work that arrives
 * before the controller is ready can wait in pendingTasks, which runPending drains once ready is
 * true; start logs and then tries that drain. The getters expose the host's worker, settings,
 * logger and clock, and checkRunning asserts that calls arrive on that worker. scheduledUploads
 * and backoffs live in memory only, keyed by app id and by sGTM destination.
 */
package measurement;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stores what the measurement service receives and drives its uploads, on the measurement worker. */
public final class UploadController {
    final AppMeasurementImpl host;
    public final AtomicBoolean ready = new AtomicBoolean();
    /**
     * May be null, in which case runPending does nothing.
     */
    public List<Runnable> pendingTasks;
    public int expectedComponents;
    public int initializedComponents;
    public ThumbsRatingFactory ratingFactory;
    public UploadHelper uploadHelper;
    public final AppIdentity identity = new AppIdentity();
    public final EventMapper eventMapper = new EventMapper();
    public StorageManager storage;
    public EventSink eventSink;
    public UploadComponent uploadComponent;
    public ServiceFactory serviceFactory;
    public UploadTaskFactory taskFactory;
    /** sGTM destination to its backoff. */
    public final HashMap<String, BatchBackoff> backoffs = new HashMap<>();
    /** Apps with an upload due. */
    public final Set<String> scheduledUploads = new LinkedHashSet<>();

    public UploadController(AppMeasurementImpl host) {
        this.host = host;
    }

    public static void ensureInitialized(Object component) {
        AppMeasurementImpl.ensureInitialized(component);
    }

    public MeasurementConfigHelper getScheduler() {
        return host.configHelper;
    }

    public MeasurementSettings getSettings() {
        return host.settings;
    }

    public MeasurementLogger getLogger() {
        return host.logger;
    }

    public Object getClock() {
        return host.clock;
    }

    /** Calls on the controller come on the measurement worker. */
    public void checkRunning() {
        getScheduler().checkOnWorkerThread();
    }

    public void assertReady() {
        if (!ready.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** Runs the queued tasks once the controller is ready. */
    public void runPending() {
        // Returns early until ready is true, so tasks queued before then stay queued.
        if (!ready.get() || pendingTasks == null) {
            return;
        }
        // Tasks queued while these run go into the cleared list and wait for the next runPending.
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void start() {
        getLogger().verbose.log("UploadController started");
        runPending();
    }

    public void scheduleUpload(String appId) {
        // A set, so asking twice for one app keeps a single entry, in first-request order.
        scheduledUploads.add(appId);
    }

    /** The app's record, when the app has sent anything. */
    public ServiceRecord findRecord(String appId) {
        // Counts rows in apps for this id. storeEvent adds that row with the first event, so an
        // app is known from its first stored event onward.
        long known = DatabaseUtils.queryNumEntries(uploadHelper.getDatabase(), "apps", "app_id=?", new String[]{appId});
        return known == 0 ? null : new ServiceRecord(appId);
    }

    public void storeEvent(EventData event, String appId) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", event.name);
        values.put("origin", event.origin);
        values.put("timestamp", event.timestamp);
        // params is stored as the bundle's String.valueOf text, not as separate columns.
        values.put("params", String.valueOf(event.params.bundle));
        uploadHelper.getDatabase().insert("raw_events", null, values);
        // The apps insert ignores conflicts, so later events leave the first row untouched.
        uploadHelper.putValue("apps", appId, null, null);
        getLogger().verbose.logValues("Event stored. appId, name", appId, event.name);
    }

    public void handleSet(EventRecord record, ServiceRecord app) {
        // conditional_properties is keyed by (app_id, name) and putValue replaces on conflict, so
        // setting a name again overwrites its value.
        uploadHelper.putValue("conditional_properties", app.appId, record.content.name, record.content.getValue());
    }

    public void handleCleared(EventRecord record, ServiceRecord app) {
        uploadHelper.deleteValue("conditional_properties", app.appId, record.content.name);
    }

    public void storeProperty(ParameterRecord property, ServiceRecord app) {
        // A null value is stored as SQL NULL and does not delete the row; deleteProperty removes
        // it.
        uploadHelper.putValue("user_attributes", app.appId, property.name, property.getValue());
    }

    public void deleteProperty(String name, ServiceRecord app) {
        uploadHelper.deleteValue("user_attributes", app.appId, name);
    }
}
