/*
 * Packs many small deferred actions into one Runnable: each constructor stores an integer kind and
 * two untyped operands, and run switches on kind and casts target and argument to the types that
 * branch expects. The branches cover messenger request timeouts and binder hookup, task-loader
 * result delivery, opening an overflow popup, queueing a request, the long measurement startup in
 * case 8 and follow-up consent, session, screen, trigger and upload work, future completion,
 * image-save callbacks, and a default that hands the argument to a consumer. The three final
 * fields are the only state; anything shared lives in the operand objects, which several branches
 * lock or check for the worker thread. A caller must pair each kind with operands of the matching
 * types, or the casts throw ClassCastException.
 */
package android.support.v4.media;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import api.RequestException;

import cache.ConfigCache;

import callbacks.SharedCallback;

import ec.MapCallbackDispatcher;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzdb;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import compat.ReceiverRegistry;

import content.LoadCompleteListener;
import content.LoaderTask;
import content.TaskLoader;

import dispatch.ConsumedValue;
import dispatch.ConsumerDispatcher;

import futureaccess.ListenableFutureMarker;

import futures.FailureHolder;
import futures.FutureHolder;
import futures.SuccessFuture;

import imaging.ImageCaptureCallback;
import imaging.ImageSaveCallback;

import ipc.ConnectionTask;
import ipc.IpcConnection;
import ipc.IpcRequest;

import loading.LoaderEntry;

import measurement.AnalyticsStore;
import measurement.AppFlags;
import measurement.AppIdentity;
import measurement.AppMeasurementImpl;
import measurement.ClientStore;
import measurement.ConsentAction;
import measurement.ConsentController;
import measurement.ConsentLoader;
import measurement.ConsentMonitor;
import measurement.ConsentPolicy;
import measurement.ConsentRequest;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentTaskRunner;
import measurement.ConsentType;
import measurement.EventInterceptor;
import measurement.EventRecord;
import measurement.EventSink;
import measurement.FlagDefinition;
import measurement.JobHelper;
import measurement.JobTarget;
import measurement.LogChannel;
import measurement.MeasurementConfigHelper;
import measurement.MeasurementLogger;
import measurement.MeasurementSettings;
import measurement.NoRatingFactory;
import measurement.PreferenceReceiver;
import measurement.PreferenceStore;
import measurement.RecordFilter;
import measurement.ScheduledTask;
import measurement.ScopeWorker;
import measurement.ScreenData;
import measurement.ScreenHolder;
import measurement.ScreenTracker;
import measurement.ServiceBinder;
import measurement.ServiceFactory;
import measurement.ServiceRecord;
import measurement.SessionCommandsBundle;
import measurement.SessionController;
import measurement.StorageManager;
import measurement.ThumbsRatingFactory;
import measurement.TimestampHolder;
import measurement.TimestampStore;
import measurement.TriggerUri;
import measurement.UploadComponent;
import measurement.UploadController;
import measurement.UploadHelper;
import measurement.UploadTaskFactory;

import menu.MenuCallback;
import menu.MenuModel;

import receiver.MeasurementReceiver;

import f4.VolleyRequest;
import requests.RequestDispatcher;

import status.ConnectionStatus;

import tasks.IndexedRunnable;

import text.DebugStringBuilder;

import threads.ThreadChecks;

import util.ConnectionChecker;
import util.FutureUtils;

import widget.OverflowController;
import widget.OverflowPopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several small tasks, selected by {@code kind}, on the given target and argument.
 */
public final class h_2 implements Runnable {
    /**
     * Chooses the branch in run and in toString; kinds 0 to 27 have their own case, and any other
     * value, negative ones included, falls to the default consumer dispatch.
     */
    public final int kind;

    /**
     * First operand, whose type depends on kind: an IpcRequest for 5, an IBinder for 4, a Runnable
     * for 20, a ConsentController for 12 to 14, and so on.
     */
    public final Object target;

    /**
     * Second operand, also typed by kind: the IpcConnection for 4 and 5, the ConsentRequest for 8,
     * the value to deliver for 2.
     */
    public final Object argument;

    /**
     * Takes kind first and then target and argument; the constructor at the end takes argument
     * before target, so the two orders must not be mixed up when building an instance.
     */
    public h_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Times out one pending request, but only if it is still waiting: when a response has already
     * removed it from client.pending, the lookup returns null and nothing happens, so a timeout
     * that fires late has no effect. The lookup, removal, failure and scheduleNext all run while
     * holding the client's monitor, so they form one step for any other code that locks the same
     * client.
     */
    private final void expireRequest() {
        IpcConnection client = (IpcConnection) argument;
        // The request object only supplies its id; the entry in client.pending is what gets
        // failed, so a request that has been replaced under the same id fails the stored one.
        int requestId = ((IpcRequest) target).requestId;
        synchronized (client) {
            IpcRequest request = (IpcRequest) client.pending.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // Removing the entry before failing it means a later lookup for this id finds
                // nothing, so the same request cannot be failed a second time; scheduleNext then
                // lets the client move on now that the slot is free.
                client.pending.remove(requestId);
                request.fail(new RequestException("Timed out waiting for response", null));
                client.scheduleNext();
            }
        }
    }

    /**
     * Each case casts the operands to its own types and returns; fallback stays false and only
     * stands in for a literal false in cases 10 and 15, while error is only set in case 22.
     */
    @Override
    public final void run() {
        int currentKind = kind;
        boolean fallback = false;
        Throwable error = null;
        switch (currentKind) {
            case 0:
                {
                    boolean debug = MediaBrowserCompat.DEBUG;
                    Object listener = target;
                    if (!debug) {
                        ((MediaServiceConnection) listener).isCurrent("onServiceDisconnected");
                        throw null;
                    }
                    Objects.toString((ComponentName) argument);
                    toString();
                    Objects.requireNonNull(((MediaServiceConnection) listener).callback);
                    throw null;
                }
            case 1:
                {
                    // Opens an overflow popup that was queued earlier: the menu's callback is told
                    // the menu changed first, and the popup is shown only if the anchor view is
                    // attached to a window, which a non-null window token shows.
                    OverflowController state = (OverflowController) target;
                    MenuModel menuItem = state.menu;
                    if (menuItem != null) {
                        MenuCallback menuListener = menuItem.callback;
                        if (menuListener != null) {
                            menuListener.onMenuChanged(menuItem);
                        }
                    }
                    View anchorView = (View) state.menuView;
                    if (anchorView != null && anchorView.getWindowToken() != null) {
                        OverflowPopup popup = (OverflowPopup) argument;
                        // Shown is 1 when the popup was already showing or could be shown now, and
                        // 0 when it is hidden and has no anchor; only a shown popup is recorded in
                        // state.overflowPopup.
                        int shown;
                        if (!popup.isShowing()) {
                            if (popup.anchorView == null) {
                                shown = 0;
                            } else {
                                // A hidden popup with an anchor is shown with zero offsets and
                                // both boolean options off.
                                popup.showPopup(0, 0, false, false);
                                shown = 1;
                            }
                        } else {
                            shown = 1;
                        }
                        if (shown != 0) {
                            state.overflowPopup = popup;
                        }
                    }
                    // Cleared on every path, shown or not, so that a later open request can be
                    // queued again.
                    state.pendingOpen = null;
                    return;
                }
            case 2:
                {
                    // Hands a finished loader task's result back to its TaskLoader; every path
                    // ends by marking the task status 3.
                    LoaderTask task = (LoaderTask) target;
                    Object result = argument;
                    // A cancelled task's result is dropped; if this task is the one the loader was
                    // waiting on to cancel, that slot is cleared and executePendingTask starts
                    // whatever is queued next.
                    if (task.cancelled.get()) {
                        TaskLoader queue = task.loader;
                        if (queue.cancellingTask == task) {
                            SystemClock.uptimeMillis();
                            queue.cancellingTask = null;
                            queue.executePendingTask();
                        }
                    } else {
                        TaskLoader queue = task.loader;
                        // A task that is no longer the current one has been superseded, so its
                        // result is dropped the same way as a cancelled one.
                        if (queue.currentTask != task) {
                            if (queue.cancellingTask == task) {
                                SystemClock.uptimeMillis();
                                queue.cancellingTask = null;
                                queue.executePendingTask();
                            }
                        } else if (!queue.abandoned) {
                            SystemClock.uptimeMillis();
                            queue.currentTask = null;
                            LoadCompleteListener callback = queue.listener;
                            if (callback != null) {
                                LoaderEntry dispatcher = (LoaderEntry) callback;
                                // setValue is used when already running on the main looper and
                                // postValue from any other thread, so a result can be delivered
                                // from either side.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    dispatcher.setValue(result);
                                } else {
                                    dispatcher.postValue(result);
                                }
                            }
                        }
                    }
                    // Set on every path, whether the result was delivered, dropped or superseded.
                    task.status = 3;
                    return;
                }
            case 3:
                // put can block if the queue has a capacity limit; on interruption the request is
                // not queued.
                try {
                    ((RequestDispatcher) target).queue.put((VolleyRequest) argument);
                } catch (InterruptedException e2) {
                    // Restores the interrupt flag that the caught exception cleared, so code
                    // further up still sees the interruption.
                    Thread.currentThread().interrupt();
                }
                return;
            case 4:
                {
                    // Finishes binding a messenger connection under the client's monitor: a null
                    // binder fails the connection with code 0 and the message shown.
                    IpcConnection client = (IpcConnection) argument;
                    IBinder binder = (IBinder) target;
                    synchronized (client) {
                        if (binder == null) {
                            client.failConnection(0, "Null service connection");
                        } else {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // The binder is wrapped in a SharedCallback and kept as the
                                // client's service; a RemoteException here fails the connection
                                // and returns before the state changes.
                                client.service = new SharedCallback(binder);
                            } catch (RemoteException e2) {
                                client.failConnection(0, e2.getMessage());
                                return;
                            }
                            // State becomes 2 before the ConnectionTask is submitted, so the task
                            // and any other code locking the client sees the new state; the task
                            // runs on the client's scheduled executor, not on this thread.
                            client.state = 2;
                            ((ScheduledExecutorService) client.executorHolder.executor).execute(new ConnectionTask(client, 0));
                        }
                    }
                    return;
                }
            case 5:
                expireRequest();
                return;
            case 6:
                {
                    // Resets a timestamp holder, but never on the main thread: on the main thread
                    // this same runnable is reposted to the worker's scheduler and the reset
                    // happens when it runs there.
                    int flag = 1;
                    ScopeWorker worker = (ScopeWorker) argument;
                    // Checked before anything else, on both the repost path and the reset path.
                    worker.checkActive();
                    if (ThreadChecks.isMainThread()) {
                        worker.getScheduler().post(this);
                    } else {
                        TimestampHolder holder = (TimestampHolder) target;
                        // Changed is read before the field is cleared, so onReset runs only when
                        // there was a start time: a holder at 1234 is set to 0 and reset once, and
                        // a second run finds 0 and does nothing.
                        int changed = holder.startTime == 0L ? 0 : flag;
                        holder.startTime = 0L;
                        if (changed != 0) {
                            holder.onReset();
                        }
                    }
                    return;
                }
            case 7:
                // The service's static runCall does all the work with the call object from target.
                AppMeasurementDynamiteService.runCall((AppMeasurementDynamiteService) argument,
                        (zzdb) target);
                return;
            case 8:
                {
                    // Full startup of the measurement instance from a ConsentRequest; it must run
                    // on the worker thread, which the config helper checks first, and it ends by
                    // marking initComplete, so that flag stays false if any step throws.
                    AppMeasurementImpl impl = (AppMeasurementImpl) target;
                    ConsentRequest request = (ConsentRequest) argument;
                    MeasurementConfigHelper configHelper = impl.configHelper;
                    AppMeasurementImpl.ensureInitialized(configHelper);
                    configHelper.checkOnWorkerThread();
                    MeasurementSettings settings = impl.settings;
                    ((AppMeasurementImpl) settings.host).getClass();
                    // Four components are built here, each initialized and stored on impl before
                    // the next: the consent loader, the session bundle, the service binder and the
                    // screen tracker.
                    ConsentLoader loader = new ConsentLoader(impl);
                    loader.initialize();
                    impl.consentLoader = loader;
                    zzdh event = request.params;
                    // The bundle's timestamp is taken from the request's params and is 0 when the
                    // request has no params.
                    long timestamp = event == null ? 0L : event.zza;
                    SessionCommandsBundle bundle = new SessionCommandsBundle(impl, request.source, timestamp);
                    bundle.initialize();
                    // bundle1 keeps the newly built bundle so its app id can be read later for the
                    // debug hints.
                    SessionCommandsBundle bundle1 = impl.sessionBundle = bundle;
                    ServiceBinder binder = new ServiceBinder(impl);
                    binder.initialize();
                    impl.serviceBinder = binder;
                    ScreenTracker tracker = new ScreenTracker(impl);
                    tracker.initialize();
                    impl.screenTracker = tracker;
                    // The client store, preferences, session bundle and analytics store each pass
                    // the same guard: a component already flagged initialized throws, otherwise
                    // onInitialize runs, the host's counter goes up by one and the flag is set.
                    ClientStore clientStore = impl.clientStore;
                    if (clientStore.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    clientStore.onInitialize();
                    ((AppMeasurementImpl) clientStore.host).initializedComponents.incrementAndGet();
                    clientStore.initialized = true;
                    PreferenceStore preferences = impl.preferences;
                    if (preferences.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    preferences.onInitialize();
                    ((AppMeasurementImpl) preferences.host).initializedComponents.incrementAndGet();
                    preferences.initialized = true;
                    SessionCommandsBundle bundle3 = impl.sessionBundle;
                    if (bundle3.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    bundle3.onInitialize();
                    ((AppMeasurementImpl) bundle3.host).initializedComponents.incrementAndGet();
                    bundle3.initialized = true;
                    // Unlike the three components above, the analytics store is created here and
                    // only then goes through the same guard.
                    AnalyticsStore analytics = new AnalyticsStore(impl);
                    analytics.initialize();
                    impl.analyticsStore = analytics;
                    if (analytics.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    analytics.onInitialize();
                    ((AppMeasurementImpl) analytics.host).initializedComponents.incrementAndGet();
                    analytics.initialized = true;
                    MeasurementLogger logger = impl.logger;
                    AppMeasurementImpl.ensureInitialized(logger);
                    // The return value of getVersion is not used; the logged version is the fixed
                    // constant on the next line.
                    settings.getVersion();
                    Long version = 119002L;
                    LogChannel info = logger.info;
                    info.logValue(version, "App measurement initialized, version");
                    AppMeasurementImpl.ensureInitialized(logger);
                    info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String appId = bundle1.getAppId();
                    // The debug-mode hints are only logged when no app id override is set; whether
                    // the app id matches the configured debug app picks which of the two hints
                    // appears.
                    if (TextUtils.isEmpty(impl.appIdOverride)) {
                        if (clientStore.isDebugApp(appId, settings.debugAppName)) {
                            AppMeasurementImpl.ensureInitialized(logger);
                            info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        } else {
                            AppMeasurementImpl.ensureInitialized(logger);
                            info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                    .concat(String.valueOf(appId)));
                        }
                    }
                    AppMeasurementImpl.ensureInitialized(logger);
                    logger.debug.log("Debug-level message logging enabled");
                    // Compares how many components were expected with how many bumped the counter
                    // above; a mismatch, for example 4 expected and 3 counted, is only logged, and
                    // startup carries on with initialized set to true.
                    int initCount = impl.expectedComponents;
                    AtomicInteger initTotal = impl.initializedComponents;
                    if (initCount != initTotal.get()) {
                        AppMeasurementImpl.ensureInitialized(logger);
                        Integer integer = impl.expectedComponents;
                        Integer integer1 = initTotal.get();
                        logger.error.logValues("Not all components initialized", integer, integer1);
                    }
                    impl.initialized = true;
                    MeasurementConfigHelper configHelper1 = impl.configHelper;
                    AppMeasurementImpl.ensureInitialized(configHelper1);
                    configHelper1.checkOnWorkerThread();
                    // tcfFlag is 1 only when the client-upload flag is on and the analytics store
                    // reports upload eligibility; in every other case it is 0.
                    FlagDefinition clientUploadFlag = AppFlags.CLIENT_UPLOAD;
                    MeasurementSettings settings1 = impl.settings;
                    int tcfFlag;
                    if (settings1.isFlagEnabled(null, clientUploadFlag)) {
                        AppMeasurementImpl.ensureNotNull(impl.analyticsStore);
                        if (impl.analyticsStore.getUploadEligibility() == zzih.CLIENT_UPLOAD_ELIGIBLE) {
                            tcfFlag = 1;
                        } else {
                            tcfFlag = 0;
                        }
                    } else {
                        tcfFlag = 0;
                    }
                    zzqr.zzb();
                    boolean triggersEnabled = settings1.isFlagEnabled(null, AppFlags.TRIGGER_URIS);
                    ClientStore clientStore1 = impl.clientStore;
                    // The two labels decide receiver registration: with trigger URIs enabled and
                    // fetchable, break trigger skips to registration; otherwise registration only
                    // happens when tcfFlag is 1. For example, triggers off and tcfFlag 0 registers
                    // nothing, while triggers fetchable and tcfFlag 0 registers without scheduling
                    // an upload.
                    registration: {
                        trigger: {
                            if (triggersEnabled) {
                                AppMeasurementImpl.ensureStoreReady(clientStore1);
                                if (clientStore1.canFetchTriggers()) {
                                    break trigger;
                                }
                            }
                            if (tcfFlag == 0) {
                                break registration;
                            }
                            tcfFlag = 1;
                        }
                        AppMeasurementImpl.ensureStoreReady(clientStore1);
                        clientStore1.checkOnWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        // The receiver always listens for the triggers action and also for the
                        // batches action when the client-upload flag is on.
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AppMeasurementImpl appImpl = (AppMeasurementImpl) clientStore1.host;
                        if (appImpl.settings.isFlagEnabled(null, clientUploadFlag)) {
                            filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                        }
                        MeasurementReceiver receiver = new MeasurementReceiver((AppMeasurementImpl) clientStore1.host);
                        ReceiverRegistry.registerReceiver(appImpl.context, receiver, filter, 2);
                        MeasurementLogger logger1 = appImpl.logger;
                        AppMeasurementImpl.ensureInitialized(logger1);
                        logger1.debug.log("Registered app receiver");
                        // Only the client-upload case schedules an upload, with the delay read
                        // from the UPLOAD_DELAY flag.
                        if (tcfFlag != 0) {
                            AppMeasurementImpl.ensureNotNull(impl.analyticsStore);
                            impl.analyticsStore.scheduleUpload((Long) AppFlags.UPLOAD_DELAY.get(null));
                        }
                    }
                    PreferenceStore preferences1 = impl.preferences;
                    AppMeasurementImpl.ensureStoreReady(preferences1);
                    // Picks a new consent policy to apply, if any: manifest defaults for ad and
                    // analytics storage go in at source -10, failing that a policy from the
                    // request's params bundle at source 30, and otherwise none.
                    ConsentPolicy policy = preferences1.getConsentPolicy();
                    ConsentStatus adStorage = settings1.getConsentStatus("google_analytics_default_allow_ad_storage", false);
                    ConsentStatus analyticsStorage = settings1.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
                    ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                    ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
                    zzdh eventG = request.params;
                    ConsentController controller = impl.consentController;
                    ConsentPolicy policy1;
                    check: {
                        // This branch runs when neither manifest default is set or the stored
                        // policy cannot take source -10; the else branch needs at least one
                        // default set and source -10 accepted.
                        if (adStorage == uninitialized && analyticsStorage == uninitialized || !preferences1.canApplySource(-10)) {
                            if (!TextUtils.isEmpty(impl.getSessionBundle().getGmpAppId())) {
                                int policyType = policy.source;
                                // With a gmp app id present and a stored policy from one of the
                                // listed sources, an empty policy at -10 is applied with false and
                                // nothing further is chosen.
                                if (policyType == 0 || policyType == 30 || policyType == 10 || policyType == 30 || policyType == 30 || policyType == 40) {
                                    AppMeasurementImpl.ensureActive(controller);
                                    controller.applyPolicy(new ConsentPolicy(-10), false);
                                    policy1 = null;
                                    break check;
                                }
                            }
                            Bundle consentBundle;
                            // The bundle policy is used only with the skip flag off, no gmp app
                            // id, non-null params and bundle, source 30 accepted, and at least one
                            // value in the parsed policy; otherwise policy1 is reset to null.
                            if (settings1.isFlagEnabled(null, AppFlags.SKIP_ADMOB_APP_ID) || !TextUtils.isEmpty(impl.getSessionBundle().getGmpAppId()) || eventG == null
                                    || (consentBundle = eventG.zzg) == null || !preferences1.canApplySource(30) || !(policy1 = ConsentPolicy.fromBundle(30, consentBundle)).hasValues()) {
                                policy1 = null;
                            }
                        } else {
                            // Both defaults go into the map as read, so one of them may still be
                            // UNINITIALIZED.
                            EnumMap map = new EnumMap<>(ConsentType.class);
                            map.put(ConsentType.AD_STORAGE, adStorage);
                            map.put(analyticsType, analyticsStorage);
                            policy1 = new ConsentPolicy(map, -10);
                        }
                    }
                    // A chosen policy is applied with true and replaces the stored one locally, so
                    // updatePolicy below always gets whichever policy is now in effect.
                    if (policy1 != null) {
                        AppMeasurementImpl.ensureActive(controller);
                        controller.applyPolicy(policy1, true);
                        policy = policy1;
                    }
                    AppMeasurementImpl.ensureActive(controller);
                    controller.updatePolicy(policy);
                    // The source of the stored consent settings decides below whether manifest or
                    // bundle values may override them.
                    int sessionType = preferences1.getConsentSettings().source;
                    ConsentStatus adPersonalization = settings1.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                    MeasurementLogger logger2 = impl.logger;
                    // The ad personalization default is only logged here and is not applied in
                    // this method.
                    if (adPersonalization != uninitialized) {
                        AppMeasurementImpl.ensureInitialized(logger2);
                        logger2.verbose.logValue(adPersonalization, "Default ad personalization consent from Manifest");
                    }
                    ConsentStatus adUserData = settings1.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
                    // Three cases in order: a manifest ad-user-data default wins if source -10
                    // takes precedence over the stored source; else with a gmp app id and stored
                    // source 0 or 30, empty settings at -10 are applied; else bundle values at
                    // source 30 may be used.
                    if (adUserData != uninitialized && ConsentPolicy.hasPrecedence(-10, sessionType)) {
                        AppMeasurementImpl.ensureActive(controller);
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_USER_DATA, adUserData);
                        controller.applySettings(new ConsentSettings(map, -10, null, null), true);
                    } else if (!TextUtils.isEmpty(impl.getSessionBundle().getGmpAppId()) && (sessionType == 0 || sessionType == 30)) {
                        AppMeasurementImpl.ensureActive(controller);
                        controller.applySettings(new ConsentSettings((Boolean) null, -10, (Boolean) null, (String) null), true);
                    } else {
                        // Bundle settings need no gmp app id, a params bundle, precedence of
                        // source 30 over the stored source, and at least one value.
                        if (TextUtils.isEmpty(impl.getSessionBundle().getGmpAppId()) && eventG != null) {
                            Bundle consentBundle = eventG.zzg;
                            if (consentBundle != null && ConsentPolicy.hasPrecedence(30, sessionType)) {
                                ConsentSettings settingsFromBundle = ConsentSettings.fromBundle(30, consentBundle);
                                if (settingsFromBundle.hasValues()) {
                                    AppMeasurementImpl.ensureActive(controller);
                                    controller.applySettings(settingsFromBundle, true);
                                }
                            }
                        }
                        // Checked separately from the block above: the allow_personalized_ads user
                        // property is set only when no personalization preference is stored yet
                        // and the bundle gives a value.
                        if (TextUtils.isEmpty(impl.getSessionBundle().getGmpAppId()) && eventG != null) {
                            Bundle consentBundle = eventG.zzg;
                            if (consentBundle != null && preferences1.personalizationPref.get() == null) {
                                Boolean personalized = ConsentSettings.readPersonalization(consentBundle);
                                if (personalized != null) {
                                    AppMeasurementImpl.ensureActive(controller);
                                    controller.setUserProperty(eventG.zze, "allow_personalized_ads", personalized.toString(), false);
                                }
                            }
                        }
                    }
                    Boolean tcfEnabled = settings1.getBoolean("google_analytics_tcf_data_enabled");
                    // TCF handling is on unless the manifest sets the flag to false; a missing
                    // value counts as enabled.
                    if (tcfEnabled == null || tcfEnabled) {
                        AppMeasurementImpl.ensureInitialized(logger2);
                        logger2.debug.log("TCF client enabled.");
                        AppMeasurementImpl.ensureActive(controller);
                        controller.checkOnWorkerThread();
                        AppMeasurementImpl tcfImpl = (AppMeasurementImpl) controller.host;
                        MeasurementLogger logger3 = tcfImpl.logger;
                        AppMeasurementImpl.ensureInitialized(logger3);
                        logger3.debug.log("Register tcfPrefChangeListener.");
                        // The listener and its task are created once and reused by later runs; the
                        // listener is then registered on the default shared preferences and
                        // updateTcfData reads the current values straight away.
                        if (controller.prefListener == null) {
                            AppMeasurementImpl appImpl2 = (AppMeasurementImpl) controller.host;
                            controller.prefTask = new ScheduledTask(controller, appImpl2, 2);
                            controller.prefListener = new PreferenceReceiver(controller);
                        }
                        PreferenceStore preferences3 = tcfImpl.preferences;
                        AppMeasurementImpl.ensureStoreReady(preferences3);
                        preferences3.getDefaultPrefs().registerOnSharedPreferenceChangeListener(controller.prefListener);
                        AppMeasurementImpl.ensureActive(controller);
                        controller.updateTcfData();
                    }
                    TimestampStore timestamps = preferences1.firstOpenTime;
                    long firstOpen = timestamps.get();
                    long openTime = impl.startTime;
                    // First open time is written only when none is stored yet, so for example a
                    // stored 0 with a start time of 1700 becomes 1700, and any later start leaves
                    // it alone.
                    if (firstOpen == 0L) {
                        AppMeasurementImpl.ensureInitialized(logger2);
                        Long openTimeValue = openTime;
                        logger2.verbose.logValue(openTimeValue, "Persisting first open");
                        timestamps.set(openTime);
                    }
                    AppMeasurementImpl.ensureActive(controller);
                    ConsentMonitor monitor = controller.consentMonitor;
                    // The stored diagnostics value is cleared only when the monitor is enabled and
                    // reports a pending change.
                    if (monitor.isEnabled() && monitor.hasPendingChange()) {
                        PreferenceStore preferences4 = monitor.host.preferences;
                        AppMeasurementImpl.ensureStoreReady(preferences4);
                        preferences4.diagnosticsPref.set(null);
                    }
                    // When uploading is impossible, an enabled instance only logs what is missing;
                    // nothing is registered or started from this branch.
                    if (!impl.canUpload()) {
                        if (impl.isEnabled()) {
                            AppMeasurementImpl.ensureStoreReady(clientStore1);
                            if (!clientStore1.hasPermission("android.permission.INTERNET")) {
                                AppMeasurementImpl.ensureInitialized(logger2);
                                logger2.error.log("App is missing INTERNET permission");
                            }
                            if (!clientStore1.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                AppMeasurementImpl.ensureInitialized(logger2);
                                logger2.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = impl.context;
                            // The receiver and service registration checks are skipped when the
                            // connection checker reports a restricted state or the settings say to
                            // skip them.
                            if (!ConnectionChecker.from(context).isRestricted() && !settings1.skipRegistrationCheck()) {
                                if (!ClientStore.isReceiverEnabled(context)) {
                                    AppMeasurementImpl.ensureInitialized(logger2);
                                    logger2.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!ClientStore.isServiceEnabled(context)) {
                                    AppMeasurementImpl.ensureInitialized(logger2);
                                    logger2.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            AppMeasurementImpl.ensureInitialized(logger2);
                            logger2.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean empty = TextUtils.isEmpty(impl.getSessionBundle().getGmpAppId());
                        ConfigCache configCache = preferences1.cachedId;
                        // Runs when a gmp app id is present, or when the skip flag is off and an
                        // ad app id is present.
                        if (!empty || !settings1.isFlagEnabled(null, AppFlags.SKIP_ADMOB_APP_ID) && !TextUtils.isEmpty(impl.getSessionBundle().getAdMobAppId())) {
                            FlagDefinition skipAdMobFlag = AppFlags.SKIP_ADMOB_APP_ID;
                            boolean changed;
                            // With the skip flag on, the id counts as changed only when both the
                            // current and stored gmp ids are non-empty and differ, so a first run
                            // with nothing stored never counts as a change.
                            if (settings1.isFlagEnabled(null, skipAdMobFlag)) {
                                AppMeasurementImpl.ensureStoreReady(clientStore1);
                                String appIdNow = impl.getSessionBundle().getGmpAppId();
                                preferences1.checkOnWorkerThread();
                                String storedAppId = preferences1.getPrefs().getString("gmp_app_id", null);
                                clientStore1.getClass();
                                boolean emptyNow = TextUtils.isEmpty(appIdNow);
                                boolean emptyStored = TextUtils.isEmpty(storedAppId);
                                if (!emptyNow && !emptyStored) {
                                    Preconditions.checkNotNull(appIdNow);
                                    if (!appIdNow.equals(storedAppId)) {
                                        changed = true;
                                    } else {
                                        changed = false;
                                    }
                                } else {
                                    changed = false;
                                }
                            } else {
                                AppMeasurementImpl.ensureStoreReady(clientStore1);
                                String appIdNow = impl.getSessionBundle().getGmpAppId();
                                preferences1.checkOnWorkerThread();
                                String storedAppId = preferences1.getPrefs().getString("gmp_app_id", null);
                                String adAppId = impl.getSessionBundle().getAdMobAppId();
                                preferences1.checkOnWorkerThread();
                                // With the skip flag off, the client store decides from both
                                // current ids and both stored ids.
                                changed = clientStore1.appIdChanged(appIdNow, storedAppId, adAppId, preferences1.getPrefs().getString("admob_app_id", null));
                            }
                            // The stored flag and the consent applied above are read before the
                            // preferences are cleared and written back afterwards, so they are the
                            // only preferences that survive an app id change. Storage, screen
                            // tracker data and the cached config id are dropped, and first open
                            // time restarts at this start time.
                            if (changed) {
                                AppMeasurementImpl.ensureInitialized(logger2);
                                logger2.info.log("Rechecking which service to use due to a GMP App Id change");
                                preferences1.checkOnWorkerThread();
                                Boolean choice = preferences1.getStoredFlag();
                                ConsentPolicy keptPolicy = preferences1.getConsentPolicy();
                                ConsentSettings keptSettings = preferences1.getConsentSettings();
                                SharedPreferences.Editor editor = preferences1.getPrefs().edit();
                                editor.clear();
                                editor.apply();
                                if (choice != null) {
                                    preferences1.setStoredFlag(choice);
                                }
                                controller.applyPolicy(keptPolicy, true);
                                controller.applySettings(keptSettings, true);
                                impl.getStorage().clear();
                                impl.screenTracker.disconnect();
                                impl.screenTracker.clearData();
                                timestamps.set(openTime);
                                configCache.set(null);
                            }
                            // The current ids are saved after the comparison so the next start
                            // compares against them; with the skip flag on the stored admob_app_id
                            // is cleared to null instead.
                            String appIdSave = impl.getSessionBundle().getGmpAppId();
                            preferences1.checkOnWorkerThread();
                            SharedPreferences.Editor editor = preferences1.getPrefs().edit();
                            editor.putString("gmp_app_id", appIdSave);
                            editor.apply();
                            if (settings1.isFlagEnabled(null, skipAdMobFlag)) {
                                preferences1.checkOnWorkerThread();
                                SharedPreferences.Editor editor2 = preferences1.getPrefs().edit();
                                editor2.putString("admob_app_id", null);
                                editor2.apply();
                            } else {
                                String adAppIdSave = impl.getSessionBundle().getAdMobAppId();
                                preferences1.checkOnWorkerThread();
                                SharedPreferences.Editor editor2 = preferences1.getPrefs().edit();
                                editor2.putString("admob_app_id", adAppIdSave);
                                editor2.apply();
                            }
                        }
                        // The cached config id is dropped when analytics storage is not granted,
                        // and the controller's cached value below mirrors whatever is left,
                        // possibly null.
                        if (!preferences1.getConsentPolicy().isGranted(analyticsType)) {
                            configCache.set(null);
                        }
                        AppMeasurementImpl.ensureActive(controller);
                        String remoteConfig = configCache.get();
                        controller.cachedValue.set(remoteConfig);
                        AppMeasurementImpl.ensureStoreReady(clientStore1);
                        // Probes for the remote-config class through the app's class loader; when
                        // it cannot be loaded, any stored rollout state is cleared and a warning
                        // is logged if it was non-empty.
                        try {
                            ((AppMeasurementImpl) clientStore1.host).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e2) {
                            ConfigCache configCache1 = preferences1.rolloutState;
                            if (!TextUtils.isEmpty(configCache1.get())) {
                                AppMeasurementImpl.ensureInitialized(logger2);
                                logger2.warning.log("Remote config removed with active feature rollouts");
                                configCache1.set(null);
                            }
                        }
                        // Same id condition as the change check above.
                        if (!TextUtils.isEmpty(impl.getSessionBundle().getGmpAppId()) || !settings1.isFlagEnabled(null, AppFlags.SKIP_ADMOB_APP_ID) && !TextUtils.isEmpty(impl.getSessionBundle().getAdMobAppId())) {
                            boolean collectionEnabled = impl.isEnabled();
                            SharedPreferences prefs = preferences1.sharedPrefs;
                            // The deferred-collection preference is written only when it does not
                            // exist yet and there is no collection override; it stores the
                            // opposite of the enabled state, so an enabled instance stores false.
                            if ((prefs == null ? true : !prefs.contains("deferred_analytics_collection")) && !settings1.hasCollectionOverride()) {
                                preferences1.setDeferredCollection(!collectionEnabled);
                            }
                            if (collectionEnabled) {
                                AppMeasurementImpl.ensureActive(controller);
                                controller.onCollectionEnabled();
                            }
                            // Resets the session tracker, asks for the app instance id with a
                            // fresh holder, and then hands the stored state bundle to the screen
                            // tracker.
                            SessionController sessions = impl.sessionController;
                            AppMeasurementImpl.ensureActive(sessions);
                            sessions.tracker.reset();
                            impl.getScreenTracker().fetchAppInstanceId(new AtomicReference<>());
                            impl.getScreenTracker().applyState(preferences1.storedState.loadBundle());
                        }
                    }
                    zzqr.zzb();
                    if (settings1.isFlagEnabled(null, AppFlags.TRIGGER_URIS)) {
                        AppMeasurementImpl.ensureStoreReady(clientStore1);
                        if (clientStore1.canFetchTriggers()) {
                            // The trigger fetch delay is the boot delay in seconds times 1000,
                            // plus a random 0 to 4999 ms, minus the time since boot, and never
                            // less than 500 ms; for example 90 s, jitter 2000 and 60000 ms uptime
                            // give 32000 ms, while 200000 ms uptime gives 500.
                            long delayBase = ((Integer) AppFlags.BOOT_DELAY_SECONDS.get(null)).intValue();
                            int jitter = new Random().nextInt(5000);
                            impl.clock.getClass();
                            long max = Math.max(500L, delayBase * 1000L + jitter - SystemClock.elapsedRealtime());
                            // The delay is only logged when it is above the 500 ms floor.
                            if (max > 500L) {
                                AppMeasurementImpl.ensureInitialized(logger2);
                                Long delayValue = max;
                                logger2.verbose.logValue(delayValue,
                                        "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                            }
                            AppMeasurementImpl.ensureActive(controller);
                            controller.checkOnWorkerThread();
                            // The trigger task is created once and rescheduled on later runs.
                            if (controller.triggerTask == null) {
                                AppMeasurementImpl appImpl3 = (AppMeasurementImpl) controller.host;
                                controller.triggerTask = new ScheduledTask(controller, appImpl3, 0);
                            }
                            controller.triggerTask.schedule(max);
                        }
                    }
                    // Set last, after every step above has finished without throwing.
                    preferences1.initComplete.set(true);
                    return;
                }
            case 9:
                {
                    // Routes a record change to the upload controller: a null value means the
                    // content was cleared and any other value means it was set.
                    RecordFilter holder = (RecordFilter) target;
                    holder.controller.checkRunning();
                    EventRecord record = (EventRecord) argument;
                    Object screenValue = record.content.getValue();
                    UploadController uploader = holder.controller;
                    if (screenValue == null) {
                        uploader.getClass();
                        String recordKey = record.appId;
                        // checkNotNull throws when the record has no app id; a record whose app id
                        // has no service record is ignored.
                        Preconditions.checkNotNull(recordKey);
                        ServiceRecord serviceRecord = uploader.findRecord(recordKey);
                        if (serviceRecord != null) {
                            uploader.handleCleared(record, serviceRecord);
                        }
                    } else {
                        uploader.getClass();
                        String recordKey = record.appId;
                        Preconditions.checkNotNull(recordKey);
                        ServiceRecord serviceRecord = uploader.findRecord(recordKey);
                        if (serviceRecord != null) {
                            uploader.handleSet(record, serviceRecord);
                        }
                    }
                    return;
                }
            case 10:
                {
                    // Replaces the session bundle's current id with the string in target and
                    // invalidates the bundle when it held a different non-null id: "a" to "b"
                    // invalidates, null to "a" does not, and "a" to null does.
                    AppMeasurementImpl impl = (AppMeasurementImpl) ((ConsentController) argument).host;
                    SessionCommandsBundle bundle = impl.getSessionBundle();
                    String value = (String) target;
                    String previous = bundle.currentId;
                    boolean changed = previous != null && !previous.equals(value) ? true : fallback;
                    bundle.currentId = value;
                    if (changed) {
                        impl.getSessionBundle().invalidate();
                    }
                    return;
                }
            case 11:
                {
                    // Queues trigger URIs only on API 30 or later; on older versions this does
                    // nothing.
                    ConsentController controller = (ConsentController) argument;
                    controller.checkOnWorkerThread();
                    if (Build.VERSION.SDK_INT >= 30) {
                        List events = (List) target;
                        PreferenceStore preferences = ((AppMeasurementImpl) controller.host).preferences;
                        AppMeasurementImpl.ensureStoreReady(preferences);
                        SparseArray array = preferences.getTriggerTimestamps();
                        for (TriggerUri trigger : (List<TriggerUri>) events) {
                            int triggerId = trigger.sourceId;
                            // A trigger is skipped when its source already has a stored timestamp
                            // at or after its own: with 500 stored, a trigger at 500 is skipped
                            // and one at 501 is queued.
                            if (array.contains(triggerId) && (Long) array.get(triggerId) >= trigger.timestamp) {
                                continue;
                            }
                            controller.getPendingTriggers().add(trigger);
                        }
                        // Runs even when no trigger was queued.
                        controller.processTriggers();
                    }
                    return;
                }
            case 12:
                {
                    // Answers a session id request: the id is null when analytics storage consent
                    // is denied, the session has expired, or the stored id is 0.
                    ConsentController controller = (ConsentController) target;
                    SessionController sessions = ((AppMeasurementImpl) controller.host).sessionController;
                    AppMeasurementImpl.ensureActive(sessions);
                    AppMeasurementImpl impl = (AppMeasurementImpl) sessions.host;
                    PreferenceStore preferences = impl.preferences;
                    AppMeasurementImpl.ensureStoreReady(preferences);
                    Long sessionId;
                    if (!preferences.getConsentPolicy().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementLogger logger = impl.logger;
                        AppMeasurementImpl.ensureInitialized(logger);
                        logger.notice.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PreferenceStore preferences1 = impl.preferences;
                        AppMeasurementImpl.ensureStoreReady(preferences1);
                        impl.clock.getClass();
                        if (!preferences1.isSessionExpired(System.currentTimeMillis()) && preferences1.sessionIdStore.get() != 0L) {
                            sessionId = preferences1.sessionIdStore.get();
                        } else {
                            sessionId = null;
                        }
                    }
                    Object callback = argument;
                    // A found id goes back through the client store; otherwise null is passed to
                    // the callback, and a RemoteException from that call is only logged.
                    if (sessionId != null) {
                        AppMeasurementImpl impl2 = (AppMeasurementImpl) controller.host;
                        zzcy sessionCallback = (zzcy) callback;
                        ClientStore clientStore = impl2.clientStore;
                        AppMeasurementImpl.ensureStoreReady(clientStore);
                        clientStore.sendResult(sessionCallback, sessionId);
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ((zzcy) callback).zze(null);
                        } catch (RemoteException e2) {
                            MeasurementLogger logger = ((AppMeasurementImpl) controller.host).logger;
                            AppMeasurementImpl.ensureInitialized(logger);
                            logger.error.logValue(e2, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
            case 13:
                ((ConsentController) target).setCollectionEnabled((Boolean) argument, true);
                return;
            case 14:
                {
                    // Stores new consent settings only when their source takes precedence over the
                    // stored source; a lower-precedence source is logged and dropped.
                    ConsentController controller = (ConsentController) target;
                    AppMeasurementImpl impl = (AppMeasurementImpl) controller.host;
                    PreferenceStore preferences = impl.preferences;
                    AppMeasurementImpl.ensureStoreReady(preferences);
                    preferences.checkOnWorkerThread();
                    ConsentSettings current = preferences.getConsentSettings();
                    ConsentSettings proposed = (ConsentSettings) argument;
                    boolean precedence = ConsentPolicy.hasPrecedence(proposed.source, current.source);
                    MeasurementLogger logger = impl.logger;
                    if (precedence) {
                        // The settings are saved in serialized form under the dma_consent_settings
                        // key before the service is told about them.
                        SharedPreferences.Editor editor = preferences.getPrefs().edit();
                        editor.putString("dma_consent_settings", proposed.serialized);
                        editor.apply();
                        AppMeasurementImpl.ensureInitialized(logger);
                        logger.verbose.logValue(proposed, "Setting DMA consent(FE)");
                        AppMeasurementImpl impl2 = (AppMeasurementImpl) controller.host;
                        // A modern service gets a ConsentTaskRunner; otherwise a ConsentAction
                        // with a fresh service record is sent, and only if the tracker can
                        // connect.
                        if (impl2.getScreenTracker().hasModernService()) {
                            ScreenTracker tracker = impl2.getScreenTracker();
                            tracker.checkOnWorkerThread();
                            tracker.checkInitialized();
                            tracker.runOnService(new ConsentTaskRunner(tracker, 1));
                        } else {
                            ScreenTracker tracker = impl2.getScreenTracker();
                            tracker.checkOnWorkerThread();
                            tracker.checkInitialized();
                            if (tracker.canConnect()) {
                                ServiceRecord record = tracker.buildServiceRecord(false);
                                tracker.runOnService(new ConsentAction(tracker, record, 4));
                            }
                        }
                    } else {
                        AppMeasurementImpl.ensureInitialized(logger);
                        Integer integer = proposed.source;
                        logger.info.logValue(integer, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
            case 15:
                {
                    // Sets or clears the event interceptor: passing the same one again or null is
                    // always allowed, but a different one fails checkState while another is
                    // already set.
                    ConsentController controller = ((AppMeasurementDynamiteService) target).measurement.consentController;
                    AppMeasurementImpl.ensureActive(controller);
                    SharedCallback interceptor = (SharedCallback) argument;
                    controller.checkOnWorkerThread();
                    controller.checkInitialized();
                    if (interceptor != null) {
                        EventInterceptor current = controller.interceptor;
                        if (interceptor != current) {
                            Preconditions.checkState(current == null ? true : fallback, "EventInterceptor already set.");
                        }
                    }
                    // Null clears the interceptor.
                    controller.interceptor = interceptor;
                    return;
                }
            case 16:
                {
                    // Sends the current screen to the bound service; with no service the send is
                    // only logged as failed.
                    ScreenTracker tracker = (ScreenTracker) target;
                    NoRatingFactory service = tracker.service;
                    if (service == null) {
                        MeasurementLogger logger = ((AppMeasurementImpl) tracker.host).logger;
                        AppMeasurementImpl.ensureInitialized(logger);
                        logger.error.log("Failed to send current screen to service");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ScreenData screen = (ScreenData) argument;
                            // A null screen is sent as id 0 with null name and class, so the
                            // service is told there is no current screen.
                            if (screen == null) {
                                service.setCurrentScreen(0L, null, null, ((AppMeasurementImpl) tracker.host).context.getPackageName());
                            } else {
                                service.setCurrentScreen(screen.id, screen.name, screen.className, ((AppMeasurementImpl) tracker.host).context.getPackageName());
                            }
                            // Only reached after a successful send; a RemoteException skips it and
                            // is logged.
                            tracker.refreshTimer();
                        } catch (RemoteException e2) {
                            MeasurementLogger logger = ((AppMeasurementImpl) tracker.host).logger;
                            AppMeasurementImpl.ensureInitialized(logger);
                            logger.error.logValue(e2, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            case 17:
                ScreenTracker.onServiceDisconnected(((ScreenHolder) target).tracker, (ComponentName) argument);
                return;
            case 18:
                {
                    // Drops the tracker's service after a connection failure.
                    ScreenTracker tracker = ((ScreenHolder) target).tracker;
                    tracker.service = null;
                    // With the reconnect flag on and that status code, a reconnect is scheduled
                    // after the configured delay on a single-thread executor that is created on
                    // first use; any other failure reconnects at once.
                    if (((AppMeasurementImpl) tracker.host).settings.isFlagEnabled(null, AppFlags.RECONNECT_ON_ERROR) && ((ConnectionStatus) argument).code == 7777) {
                        if (tracker.reconnectExecutor == null) {
                            tracker.reconnectExecutor = Executors.newScheduledThreadPool(1);
                        }
                        tracker.reconnectExecutor.schedule(new IndexedRunnable(this, 9), ((Long) AppFlags.RECONNECT_DELAY_MILLIS.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    } else {
                        tracker.reconnect();
                    }
                    return;
                }
            case 19:
                {
                    // Logs and then reports the job as finished to the helper's target with the
                    // same parameters.
                    JobHelper helper = (JobHelper) argument;
                    JobParameters params = (JobParameters) target;
                    Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                    ((JobTarget) helper.target).onJobFinished(params);
                    return;
                }
            case 20:
                {
                    // Queues a task on the upload controller from its worker thread; the list is
                    // created on first use and runPending is called after each add.
                    UploadController uploader = (UploadController) argument;
                    uploader.checkRunning();
                    Runnable task = (Runnable) target;
                    uploader.getScheduler().checkOnWorkerThread();
                    if (uploader.pendingTasks == null) {
                        uploader.pendingTasks = new ArrayList<>();
                    }
                    uploader.pendingTasks.add(task);
                    uploader.runPending();
                    return;
                }
            case 21:
                {
                    // Builds the upload controller's components on the worker thread, in the order
                    // shown, and stores each on the controller.
                    UploadController controller = (UploadController) target;
                    controller.getScheduler().checkOnWorkerThread();
                    controller.ratingFactory = new ThumbsRatingFactory(controller);
                    UploadHelper helper = new UploadHelper(controller);
                    helper.initialize();
                    controller.uploadHelper = helper;
                    MeasurementSettings settings = controller.getSettings();
                    AppIdentity identity = controller.identity;
                    // The settings get the controller's identity, which must not be null.
                    Preconditions.checkNotNull(identity);
                    settings.identity = identity;
                    StorageManager storage = new StorageManager(controller);
                    storage.initialize();
                    controller.storage = storage;
                    EventSink sink = new EventSink(controller);
                    sink.initialize();
                    controller.eventSink = sink;
                    UploadComponent component = new UploadComponent(controller);
                    component.initialize();
                    controller.uploadComponent = component;
                    ServiceFactory factory = new ServiceFactory(controller);
                    factory.initialize();
                    controller.serviceFactory = factory;
                    controller.taskFactory = new UploadTaskFactory(controller);
                    // As in case 8, a count mismatch is only logged and the controller is still
                    // marked ready.
                    if (controller.expectedComponents != controller.initializedComponents) {
                        MeasurementLogger logger = controller.getLogger();
                        Integer initCount = controller.expectedComponents;
                        Integer initTotal = controller.initializedComponents;
                        logger.error.logValues("Not all upload components initialized", initCount, initTotal);
                    }
                    // Ready is set before the cleanup and trigger pruning that follow.
                    controller.ready.set(true);
                    controller.getLogger().verbose.log("UploadController is now fully initialized");
                    controller.getScheduler().checkOnWorkerThread();
                    UploadHelper helper1 = controller.uploadHelper;
                    UploadController.ensureInitialized(helper1);
                    helper1.cleanUp();
                    UploadHelper helper2 = controller.uploadHelper;
                    UploadController.ensureInitialized(helper2);
                    helper2.checkOnWorkerThread();
                    helper2.checkInitialized();
                    // Pruning runs only when the trigger table exists and the max-age flag is not
                    // 0.
                    if (helper2.hasTriggerTable()) {
                        FlagDefinition triggerFlag = AppFlags.TRIGGER_URI_MAX_AGE;
                        if (((Long) triggerFlag.get(null)).longValue() != 0L) {
                            SQLiteDatabase database = helper2.getDatabase();
                            AppMeasurementImpl impl = (AppMeasurementImpl) helper2.host;
                            impl.clock.getClass();
                            // Deletes rows whose timestamp is more than the max age away from now
                            // in either direction: with now 10000 and max age 3000, a row at 6000
                            // goes and one at 8000 stays, and a row at 14000 also goes because of
                            // the abs.
                            int deleted = database.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()),
                                    String.valueOf(triggerFlag.get(null))});
                            if (deleted > 0) {
                                MeasurementLogger logger = impl.logger;
                                AppMeasurementImpl.ensureInitialized(logger);
                                Integer deletedCount = deleted;
                                logger.verbose.logValue(deletedCount, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // First run time is stored only once, when it is still 0.
                    if (controller.storage.firstRunTime.get() == 0L) {
                        TimestampStore timestamps = controller.storage.firstRunTime;
                        ((com.google.android.gms.common.util.Clock) controller.getClock()).getClass();
                        timestamps.set(System.currentTimeMillis());
                    }
                    // Called last, after all components exist and cleanup is done.
                    controller.start();
                    return;
                }
            case 22:
                {
                    // Finishes one trigger URI registration once its future is done; any failure
                    // goes to the callback's onFailure and ends the branch.
                    Object futureObj = argument;
                    Future future = (Future) futureObj;
                    boolean isMarker = future instanceof ListenableFutureMarker;
                    Object connection = target;
                    // A marker future that is a SuccessFuture holding a FailureHolder reports its
                    // cause directly, without calling get.
                    if (isMarker) {
                        FutureHolder holder = (FutureHolder) (ListenableFutureMarker) future;
                        holder.getClass();
                        if (holder instanceof SuccessFuture) {
                            Object value = holder.value;
                            if (value instanceof FailureHolder) {
                                error = ((FailureHolder) value).cause;
                            }
                        }
                        if (error != null) {
                            ((SharedCallback) connection).onFailure(error);
                            return;
                        }
                    }
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // getDone gives back the result of a finished future; an
                        // ExecutionException reports its cause, and any other throwable is
                        // reported as it is.
                        FutureUtils.getDone((Future) futureObj);
                    } catch (ExecutionException e2) {
                        ((SharedCallback) connection).onFailure(e2.getCause());
                        return;
                    } catch (Throwable e2) {
                        ((SharedCallback) connection).onFailure(e2);
                        return;
                    }
                    // On success the controller's state is reset: registering is cleared and
                    // retryCount goes back to 1 before the next trigger is processed.
                    SharedCallback holder2 = (SharedCallback) connection;
                    ConsentController controller = (ConsentController) holder2.owner;
                    controller.checkOnWorkerThread();
                    holder2.prepare();
                    controller.registering = false;
                    controller.retryCount = 1;
                    MeasurementLogger logger = ((AppMeasurementImpl) controller.host).logger;
                    AppMeasurementImpl.ensureInitialized(logger);
                    String triggerKey = ((TriggerUri) holder2.payload).uri;
                    logger.debug.logValue(triggerKey, "Successfully registered trigger URI");
                    controller.processTriggers();
                    return;
                }
            case 23:
                ((ImageCaptureCallback) target).listener.onSuccess(((File) argument).getAbsolutePath());
                return;
            case 24:
                ((ImageCaptureCallback) target).listener.onError((IOException) argument, "INVALID", "Image could not be saved");
                return;
            case 25:
                ((ImageSaveCallback) target).listener.onSuccess(((File) argument).getAbsolutePath());
                return;
            case 26:
                ((ImageSaveCallback) target).listener.onError((IOException) argument, "INVALID", "Image could not be saved");
                return;
            case 27:
                ((MapCallbackDispatcher) ((g_2) target).extra).success((Map) argument);
                return;
            default:
                ((ConsumerDispatcher) target).accept((ConsumedValue) argument);
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 22 has a custom string, which names the callback it holds; every other kind
        // uses Object's toString.
        switch (kind) {
            case 22:
                {
                    DebugStringBuilder builder = new DebugStringBuilder(h_2.class.getSimpleName());
                    SharedCallback holder = (SharedCallback) target;
                    // A value node is linked onto the builder's tail and then becomes the new
                    // tail, so the callback appears after the class name.
                    android.support.v4.media.session.ValueHolder node = new android.support.v4.media.session.ValueHolder(29);
                    builder.tail.next = node;
                    builder.tail = node;
                    node.value = holder;
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Fixed to kind 20: queues the runnable on the given upload controller.
     */
    public h_2(UploadController uploader, Runnable runnable) {
        this.kind = 20;
        this.argument = uploader;
        this.target = runnable;
    }

    /**
     * Same fields as the first constructor, but with argument before target and kind last.
     */
    public h_2(Object argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }
}
