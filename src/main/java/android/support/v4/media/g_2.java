/*
 * Packs many small tasks into one Runnable: the opcode picks which body run executes, and the
 * target, argument and extra fields hold that body's inputs, cast to whatever types the chosen
 * case expects. The cases cover measurement work (app instance id lookups under analytics storage
 * consent, sgtm upload results, event filtering and dispatch), subscription notifications for
 * connected media browser clients, Volley response delivery, message acknowledgement, lifecycle
 * replay and key-value storage calls answered through a MapCallbackDispatcher. Case 3 runs a
 * Callable and posts a new opcode 2 instance to a Handler, so the result reaches its consumer on
 * that Handler's thread. The two constructors fill the same fields in different parameter orders,
 * and the caller must match the order to the roles the opcode expects.
 */
package android.support.v4.media;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import a2.ImageSize;

import cb.ImageSizeProvider;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ec.MapCallbackDispatcher;
import ec.MethodCall;

import f0.ResultConsumer;
import f0.ResultEntry;

import f4.VolleyError;
import f4.VolleyRequest;
import f4.VolleyResponse;

import fd.BundleUtils;

import app.platform.CompositeHandler;

import measurement.AppIdentity;
import measurement.AppMeasurementImpl;
import measurement.BatchBackoff;
import measurement.BatchStatus;
import measurement.ClientStore;
import measurement.FlagDefinition;
import measurement.ConsentController;
import measurement.ConsentType;
import measurement.EventData;
import measurement.EventMapper;
import measurement.EventParams;
import measurement.EventRecord;
import measurement.JobHelper;
import measurement.JobTarget;
import measurement.MeasurementConfigHelper;
import measurement.AppFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementSettings;
import measurement.NoRatingFactory;
import measurement.ParameterRecord;
import measurement.PreferenceStore;
import measurement.RecordFilter;
import measurement.ReferrerRequest;
import measurement.ScreenTracker;
import measurement.ServiceRecord;
import measurement.UploadBatch;
import measurement.UploadController;
import measurement.UploadHelper;

import ib.Listener;
import ib.ListenerRegistry;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.NetworkBreadcrumbsNetworkCallback;
import io.sentry.IHub;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import k7.MessageListeners;
import k7.MessagingClient;
import k7.SenderMessage;

import l.TextStyle;

import t7.FutureUtils;

import v7.Telemetry;

import vb.ServiceHelper;

import x.LifecycleHolder;

import xa.PrefsPlugin;
import xa.PrefsStore;

import y0.ClientInfo;
import y0.ServiceImpl;

/* Runnable that performs one of several small tasks, chosen by the opcode. */
public final class g_2 implements Runnable {
    /**
     * Selects the body in run: values 0 through 21 have their own case, and every other value
     * falls through to installBreadcrumbs.
     */
    public final int opcode;
    /**
     * Receiver of the task, typed by the opcode: for example a ScreenTracker, Handler,
     * RecordFilter, LifecycleHolder, PrefsPlugin or NetworkBreadcrumbsIntegration.
     */
    public final Object target;
    /**
     * Main input of the task, such as a Callable, a Volley request, a MethodCall, a parent id
     * String or an AtomicReference that receives a result.
     */
    public final Object argument;
    /**
     * Secondary input, often where a result goes (a consumer, dispatcher or zzcy channel) or a
     * Bundle of options or a ServiceRecord.
     */
    public final Object extra;

    /**
     * Fills the fields in target, argument, extra order; values passed in the wrong order make the
     * casts in run fail with ClassCastException.
     */
    public g_2(Object targetValue, Object argumentValue, Object extraValue, int i) {
        this.opcode = i;
        this.target = targetValue;
        this.argument = argumentValue;
        this.extra = extraValue;
    }

    /**
     * Looks up the app instance id through the connected measurement service and hands it to the
     * zzcy channel in extra. Without analytics storage consent it never contacts the service and
     * clears both cached copies; with consent but no service connection it logs an error and
     * leaves str null. A non-null id is written to both the consent controller cache and the
     * preference store so the two agree. A RemoteException is only logged, so the finally block
     * still delivers null to the caller.
     */
    private final void fetchAppInstanceId() {
        ScreenTracker screenTracker = (ScreenTracker) this.target;
        String str = null;
        try {
            AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) screenTracker.host;
            PreferenceStore preferenceStore = appMeasurementImpl.preferences;
            AppMeasurementImpl.ensureStoreReady(preferenceStore);
            // Consent is checked before the service is touched, so a denied consent never leads to
            // a getAppInstanceId call.
            if (preferenceStore.getConsentPolicy().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                NoRatingFactory noRatingFactory = screenTracker.service;
                if (noRatingFactory == null) {
                    MeasurementLogger measurementLogger = appMeasurementImpl.logger;
                    AppMeasurementImpl.ensureInitialized(measurementLogger);
                    measurementLogger.error.log("Failed to get app instance id");
                } else {
                    ServiceRecord serviceRecord = (ServiceRecord) this.argument;
                    // The service call needs a ServiceRecord; a null argument throws
                    // NullPointerException here, before any cache is changed, and because only
                    // RemoteException is caught, the finally block sends null and the exception
                    // then leaves the method.
                    Preconditions.checkNotNull(serviceRecord);
                    str = noRatingFactory.getAppInstanceId(serviceRecord);
                    // A null id from the service leaves both caches as they were, but refreshTimer
                    // below still runs.
                    if (str != null) {
                        ConsentController consentController = ((AppMeasurementImpl) screenTracker.host).consentController;
                        AppMeasurementImpl.ensureActive(consentController);
                        consentController.cachedValue.set(str);
                        PreferenceStore preferenceStore2 = appMeasurementImpl.preferences;
                        AppMeasurementImpl.ensureStoreReady(preferenceStore2);
                        preferenceStore2.cachedId.set(str);
                    }
                    // refreshTimer runs after every service call that returned without throwing,
                    // whether or not an id came back.
                    screenTracker.refreshTimer();
                }
            } else {
                // Consent denied: both cached ids are set to null so no earlier id stays available
                // while storage consent is withheld.
                MeasurementLogger measurementLogger2 = appMeasurementImpl.logger;
                AppMeasurementImpl.ensureInitialized(measurementLogger2);
                measurementLogger2.notice.log("Analytics storage consent denied; will not get app instance id");
                ConsentController consentController2 = ((AppMeasurementImpl) screenTracker.host).consentController;
                AppMeasurementImpl.ensureActive(consentController2);
                consentController2.cachedValue.set(null);
                PreferenceStore preferenceStore3 = appMeasurementImpl.preferences;
                AppMeasurementImpl.ensureStoreReady(preferenceStore3);
                preferenceStore3.cachedId.set(null);
            }
        } catch (RemoteException e) {
            // The logger is reached again through target rather than the local tracker, which is
            // the same object, because locals declared in the try block are out of scope here.
            MeasurementLogger measurementLogger3 = ((AppMeasurementImpl) ((ScreenTracker) this.target).host).logger;
            AppMeasurementImpl.ensureInitialized(measurementLogger3);
            measurementLogger3.error.logValue(e, "Failed to get app instance id");
        } finally {
            // The result (possibly null) is always handed to the caller.
            ClientStore clientStore = ((AppMeasurementImpl) screenTracker.host).clientStore;
            AppMeasurementImpl.ensureStoreReady(clientStore);
            clientStore.sendString(str, (zzcy) this.extra);
        }
    }

    /**
     * Runs handleStorageCall and turns any exception into an error reply instead of letting it
     * escape run, so the caller always gets an answer.
     */
    private void invokeMethodCall() {
        Object dispatcher = this.extra;
        Object methodCall = this.argument;
        try {
            handleStorageCall((MethodCall) methodCall, (MapCallbackDispatcher) dispatcher);
        } catch (Exception e) {
            StringWriter stringWriter = new StringWriter();
            // The whole stack trace is captured as text and passed to error together with the code
            // "Exception" and a message naming the method, so the caller sees more than the
            // exception's message.
            e.printStackTrace(new PrintWriter(stringWriter));
            MapCallbackDispatcher mapCallbackDispatcher = (MapCallbackDispatcher) dispatcher;
            String message = "Error while executing method: " + ((MethodCall) methodCall).method;
            mapCallbackDispatcher.error(stringWriter.toString(), "Exception", message);
        }
    }

    /**
     * Replies with the pixel size of the image file named by the String in argument. A path that
     * does not exist gets an INVALID error through the dispatcher in extra and nothing is read.
     * Otherwise the provider in target reads the size, and a map with width and height is handed,
     * together with this instance, to a new h_2 that is passed to runOnMainThread.
     */
    private void sendImageSize() {
        Object source = this.argument;
        String path = (String) source;
        // Only existence is checked here; a file that exists but cannot be decoded is left to
        // readSize.
        if (!new File(path).exists()) {
            ((MapCallbackDispatcher) this.extra).error(null, "INVALID", "Image source cannot be opened");
            return;
        }
        Object provider = this.target;
        ImageSize size = ImageSizeProvider.readSize((ImageSizeProvider) provider, (String) source);
        HashMap hashMap = new HashMap<>();
        // The map keys are "width" and "height", both filled from the ImageSize returned by
        // readSize.
        hashMap.put("width", size.getWidth());
        hashMap.put("height", size.getHeight());
        ImageSizeProvider.runOnMainThread((ImageSizeProvider) provider, new h_2(27, this, hashMap));
    }

    /**
     * Removes the listener in argument from the registry in target while holding the registry's
     * shared class-wide lock, then reports success with a null result after the lock has been
     * released.
     */
    private void removeListener() {
        synchronized (ListenerRegistry.lock) {
            ListenerRegistry.remove((ListenerRegistry) this.target, (Listener) this.argument);
        }
        ((MapCallbackDispatcher) this.extra).success(null);
    }

    /**
     * Default case of run. Returns at once when the integration in target is already closed;
     * otherwise, under the integration's lock, it builds a network callback from the hub in
     * argument, the integration's build info provider and the date provider of the SentryOptions
     * in extra, registers it and logs the outcome.
     */
    private void installBreadcrumbs() {
        if (((NetworkBreadcrumbsIntegration) this.target).closed) {
            return;
        }
        synchronized (((NetworkBreadcrumbsIntegration) this.target).lock) {
            NetworkBreadcrumbsIntegration networkBreadcrumbsIntegration = (NetworkBreadcrumbsIntegration) this.target;
            SentryOptions sentryOptions = (SentryOptions) this.extra;
            // The callback is assigned before registration, so it stays set even when registration fails.
            networkBreadcrumbsIntegration.networkCallback = new NetworkBreadcrumbsNetworkCallback((IHub) this.argument, networkBreadcrumbsIntegration.buildInfoProvider, sentryOptions.getDateProvider());
            // registerNetworkCallback reports the outcome as a boolean; both outcomes are logged
            // at DEBUG level, and only success adds "NetworkBreadcrumbs" to Telemetry.
            if (CompositeHandler.registerNetworkCallback(networkBreadcrumbsIntegration.context, networkBreadcrumbsIntegration.logger, networkBreadcrumbsIntegration.buildInfoProvider, networkBreadcrumbsIntegration.networkCallback)) {
                networkBreadcrumbsIntegration.logger.log(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration installed.");
                Telemetry.addIntegration("NetworkBreadcrumbs");
            } else {
                networkBreadcrumbsIntegration.logger.log(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration not installed.");
            }
        }
    }

    /**
     * Runs one key-value storage method, chosen by its name, against the PrefsPlugin in target and
     * answers every call exactly once through the dispatcher. Caller keys go through prefixedKey
     * before every lookup or write, while readAll strips the prefix and an underscore from the raw
     * keys it returns. When getPreferences returns null, delete, deleteAll and write still report
     * success, read answers null and containsKey answers false. Unknown method names get
     * notImplemented.
     */
    public final void handleStorageCall(MethodCall methodCall, MapCallbackDispatcher mapCallbackDispatcher) {
        // The arguments are cast to a Map for every method, including deleteAll and readAll which
        // read nothing from it; a non-map value throws ClassCastException, which invokeMethodCall
        // turns into an error reply.
        Map map = (Map) methodCall.arguments;
        Object plugin = this.target;
        switch (methodCall.method) {
            case "delete": {
                String key = (String) map.get("key");
                PrefsStore prefsStore = ((PrefsPlugin) plugin).store;
                SharedPreferences sharedPreferences = prefsStore.getPreferences();
                if (sharedPreferences != null) {
                    // apply writes in the background, so success is reported before the removal is
                    // on disk.
                    sharedPreferences.edit().remove(prefsStore.prefixedKey(key)).apply();
                }
                mapCallbackDispatcher.success(null);
                return;
            }
            case "deleteAll": {
                SharedPreferences sharedPreferences2 = ((PrefsPlugin) plugin).store.getPreferences();
                if (sharedPreferences2 != null) {
                    // clear empties the whole SharedPreferences file, not only the keys that carry
                    // the store's prefix.
                    sharedPreferences2.edit().clear().apply();
                }
                mapCallbackDispatcher.success(null);
                return;
            }
            case "read": {
                String key2 = (String) map.get("key");
                PrefsPlugin prefsPlugin = (PrefsPlugin) plugin;
                PrefsStore prefsStore2 = prefsPlugin.store;
                SharedPreferences sharedPreferences3 = prefsStore2.getPreferences();
                boolean contains = false;
                // Presence is tested first, so a missing key answers null without calling
                // getString; a present key whose stored value is not a String makes getString
                // throw ClassCastException, which invokeMethodCall reports.
                if (sharedPreferences3 != null && sharedPreferences3.contains(prefsStore2.prefixedKey(key2))) {
                    contains = true;
                }
                if (contains) {
                    PrefsStore prefsStore3 = prefsPlugin.store;
                    SharedPreferences sharedPreferences4 = prefsStore3.getPreferences();
                    String value = null;
                    if (sharedPreferences4 != null) {
                        value = sharedPreferences4.getString(prefsStore3.prefixedKey(key2), null);
                    }
                    mapCallbackDispatcher.success(value);
                } else {
                    mapCallbackDispatcher.success(null);
                }
                return;
            }
            case "write": {
                String key3 = (String) map.get("key");
                String value2 = (String) map.get("value");
                // A null value is rejected with InvalidArgument instead of being stored; entries
                // are removed only through delete.
                if (value2 != null) {
                    PrefsStore prefsStore4 = ((PrefsPlugin) plugin).store;
                    SharedPreferences sharedPreferences5 = prefsStore4.getPreferences();
                    if (sharedPreferences5 != null) {
                        sharedPreferences5.edit().putString(prefsStore4.prefixedKey(key3), value2).apply();
                    }
                    mapCallbackDispatcher.success(null);
                    return;
                }
                mapCallbackDispatcher.error(null, "InvalidArgument", "Value is null");
                return;
            }
            case "containsKey": {
                String key4 = (String) map.get("key");
                PrefsStore prefsStore5 = ((PrefsPlugin) plugin).store;
                SharedPreferences sharedPreferences6 = prefsStore5.getPreferences();
                boolean contains2 = false;
                // Answers a Boolean, false both for a missing key and for unavailable preferences.
                if (sharedPreferences6 != null && sharedPreferences6.contains(prefsStore5.prefixedKey(key4))) {
                    contains2 = true;
                }
                mapCallbackDispatcher.success(contains2);
                return;
            }
            case "readAll": {
                PrefsStore prefsStore6 = ((PrefsPlugin) plugin).store;
                SharedPreferences sharedPreferences7 = prefsStore6.getPreferences();
                HashMap hashMap = new HashMap<>();
                if (sharedPreferences7 != null) {
                    // Keeps only String values whose raw key starts with the prefix, then removes
                    // the first prefix-plus-underscore from the key; with prefix "app" the key
                    // "app_token" is returned as "token", and non-String values are dropped.
                    for (Map.Entry<String, ?> entry : sharedPreferences7.getAll().entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (key.startsWith(prefsStore6.prefix) && (value instanceof String)) {
                            hashMap.put(key.replaceFirst(prefsStore6.prefix + "_", ""), (String) value);
                        }
                    }
                }
                mapCallbackDispatcher.success(hashMap);
                return;
            }
            default:
                // Any other method name is answered with notImplemented instead of an error.
                mapCallbackDispatcher.notImplemented();
                return;
        }
    }

    /**
     * Each case casts target, argument and extra to the types its opcode expects; results are
     * handed on through callbacks, dispatchers or shared objects, since run returns nothing.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opcode) {
            case 0: {
                Object connection = this.target;
                if (!MediaBrowserCompat.DEBUG) {
                    ((MediaServiceConnection) connection).isCurrent("onServiceConnected");
                    throw null;
                }
                Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + ((ComponentName) this.argument) + " binder=" + ((IBinder) this.extra));
                Objects.requireNonNull(((MediaServiceConnection) connection).callback);
                throw null;
            }
            // Applies a loaded Typeface from extra. The TypefaceRequest held in the value field of
            // the n_2 in argument may be null, and then nothing happens. The style takes the font
            // only while fontPending is set, and the TextView is reached through a WeakReference,
            // so a view that has already been collected is skipped while the style still records
            // the typeface.
            case 1: {
                android.support.v4.media.session.n_2 sessionHolder = (android.support.v4.media.session.n_2) this.argument;
                Typeface typeface = (Typeface) this.extra;
                io.sentry.TypefaceRequest typefaceRequest = (io.sentry.TypefaceRequest) sessionHolder.value;
                if (typefaceRequest != null) {
                    TextStyle textStyle = (TextStyle) typefaceRequest.style;
                    Reference reference = (WeakReference) typefaceRequest.textView;
                    if (textStyle.fontPending) {
                        textStyle.typeface = typeface;
                        TextView textView = (TextView) reference.get();
                        if (textView != null) {
                            // The style's own style value is passed along so the view keeps its
                            // bold or italic setting with the new typeface.
                            textView.setTypeface(typeface, textStyle.style);
                        }
                    }
                }
                return;
            }
            // Hands extra to the consumer in argument; case 3 posts this case to a Handler so the
            // consumer runs on that Handler's thread.
            case 2:
                ((ResultConsumer) this.argument).accept(this.extra);
                return;
            // Runs the Callable in argument on the current thread, then posts an opcode 2 task to
            // the Handler in target carrying the consumer from extra and the result.
            case 3: {
                // A failing call delivers null to the consumer.
                Object result = null;
                try {
                    result = ((Callable) this.argument).call();
                } catch (Exception unused) {
                }
                ResultConsumer resultConsumer = (ResultConsumer) this.extra;
                ((Handler) this.target).post(new g_2(this, resultConsumer, result, 2));
                return;
            }
            // Notifies subscribers of the parent id String in argument. It walks every connected
            // client binder of the ServiceImpl in target and, in each client's subscription list
            // for that id, calls notifySubscription for each entry whose stored options match the
            // Bundle in extra according to BundleUtils.optionsMatch. Clients with no list for that
            // id are skipped.
            case 4: {
                ServiceImpl serviceImpl = (ServiceImpl) this.target;
                Iterator it = serviceImpl.service.connections.keySet().iterator();
                while (it.hasNext()) {
                    IBinder iBinder = (IBinder) it.next();
                    ClientInfo clientInfo = (ClientInfo) serviceImpl.service.connections.getOrDefault(iBinder, null);
                    String parentId = (String) this.argument;
                    Bundle bundle = (Bundle) this.extra;
                    List list = (List) clientInfo.subscriptions.get(parentId);
                    if (list != null) {
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            ResultEntry resultEntry = (ResultEntry) it2.next();
                            if (BundleUtils.optionsMatch(bundle, (Bundle) resultEntry.options)) {
                                Bundle bundle2 = (Bundle) resultEntry.options;
                                // Both Bundles are passed: the matching entry's stored options and
                                // the caller's Bundle, so each matching subscription is notified
                                // with its own options.
                                serviceImpl.service.notifySubscription(parentId, clientInfo, bundle2, bundle);
                            }
                        }
                    }
                }
                return;
            }
            // Same walk as case 4, but the connection map and notifySubscription are reached
            // through the service field of a ServiceHelper, cast to y0.ClientRegistry.
            case 5: {
                ServiceHelper serviceHelper = (ServiceHelper) this.target;
                Iterator it3 = ((y0.ClientRegistry) serviceHelper.service).connections.keySet().iterator();
                while (it3.hasNext()) {
                    IBinder iBinder2 = (IBinder) it3.next();
                    ClientInfo clientInfo2 = (ClientInfo) ((y0.ClientRegistry) serviceHelper.service).connections.getOrDefault(iBinder2, null);
                    String parentId = (String) this.argument;
                    Bundle bundle3 = (Bundle) this.extra;
                    List list2 = (List) clientInfo2.subscriptions.get(parentId);
                    if (list2 != null) {
                        Iterator it4 = list2.iterator();
                        while (it4.hasNext()) {
                            ResultEntry resultEntry2 = (ResultEntry) it4.next();
                            if (BundleUtils.optionsMatch(bundle3, (Bundle) resultEntry2.options)) {
                                ((y0.ClientRegistry) serviceHelper.service).notifySubscription(parentId, clientInfo2, (Bundle) resultEntry2.options, bundle3);
                            }
                        }
                    }
                }
                return;
            }
            // Delivers a Volley response. A request cancelled before delivery is finished with
            // "canceled-at-delivery", nothing is delivered and the Runnable in target is not run.
            // Otherwise an error, if present, or the result is delivered. An intermediate response
            // only adds a marker instead of calling finish, while a final one is finished with
            // "done". The Runnable in target may be null and runs last, after delivery and finish.
            case 6: {
                VolleyRequest volleyRequest = (VolleyRequest) this.argument;
                if (volleyRequest.isCanceled()) {
                    volleyRequest.finish("canceled-at-delivery");
                    return;
                }
                VolleyResponse volleyResponse = (VolleyResponse) this.extra;
                VolleyError volleyError = volleyResponse.error;
                // A non-null error takes precedence: the result is not delivered, and the same
                // finish or marker step still follows.
                if (volleyError == null) {
                    volleyRequest.deliverResponse(volleyResponse.result);
                } else {
                    volleyRequest.deliverError(volleyError);
                }
                if (volleyResponse.intermediate) {
                    volleyRequest.addMarker("intermediate-response");
                } else {
                    volleyRequest.finish("done");
                }
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            // Acknowledges a received message. The message id is read from "google.message_id",
            // falling back to "message_id"; if it is null or empty the task is an already
            // completed one with a null result. Otherwise a Bundle with the id, the optional
            // product id and "supports_message_handled" set to true is passed to sendRequest of
            // the MessagingClient for the Context in argument. In both cases a completion
            // listener, an n_2 built with the latch from target, is attached on
            // MessageListeners.executor.
            case 7: {
                SenderMessage senderMessage = (SenderMessage) this.extra;
                Intent intent = senderMessage.intent;
                String stringExtra4 = intent.getStringExtra("google.message_id");
                if (stringExtra4 == null) {
                    stringExtra4 = intent.getStringExtra("message_id");
                }
                Task task;
                if (TextUtils.isEmpty(stringExtra4)) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle bundle4 = new Bundle();
                    Intent intent2 = senderMessage.intent;
                    // The id is read a second time with the same fallback, so it equals the value
                    // tested above.
                    String stringExtra5 = intent2.getStringExtra("google.message_id");
                    if (stringExtra5 == null) {
                        stringExtra5 = intent2.getStringExtra("message_id");
                    }
                    bundle4.putString("google.message_id", stringExtra5);
                    Intent intent3 = senderMessage.intent;
                    // hasExtra guards the int read, so a missing product id is left out of the
                    // Bundle rather than sent as the default 0.
                    Integer valueOf = intent3.hasExtra("google.product_id") ? Integer.valueOf(intent3.getIntExtra("google.product_id", 0)) : null;
                    if (valueOf != null) {
                        bundle4.putInt("google.product_id", valueOf.intValue());
                    }
                    Context context = (Context) this.argument;
                    bundle4.putBoolean("supports_message_handled", true);
                    task = MessagingClient.getInstance(context).sendRequest(2, bundle4);
                }
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                task.addOnCompleteListener(MessageListeners.executor, new android.support.v4.media.session.n_2(countDownLatch, 27));
                return;
            }
            // Calls lifecycle events on the LifecycleCallback in argument according to the state
            // of the holder in target, in order: above 0 onCreate, at least 2 onStart, at least 3
            // onResume, at least 4 onStop, at least 5 onDestroy. For example state 3 gives
            // onCreate, onStart and onResume, and state 5 runs all five; state 0 calls nothing.
            case 8: {
                LifecycleHolder lifecycleHolder = (LifecycleHolder) this.target;
                int i = lifecycleHolder.state;
                Object callback = this.argument;
                if (i > 0) {
                    com.google.android.gms.common.api.internal.LifecycleCallback lifecycleCallback = (com.google.android.gms.common.api.internal.LifecycleCallback) callback;
                    Bundle bundle5 = (Bundle) lifecycleHolder.savedState;
                    // onCreate gets the saved sub-Bundle stored under the String key in extra, or
                    // null when the holder has no saved state.
                    lifecycleCallback.onCreate(bundle5 != null ? bundle5.getBundle((String) this.extra) : null);
                }
                if (lifecycleHolder.state >= 2) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) callback).onStart();
                }
                if (lifecycleHolder.state >= 3) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) callback).onResume();
                }
                if (lifecycleHolder.state >= 4) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) callback).onStop();
                }
                if (lifecycleHolder.state >= 5) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) callback).onDestroy();
                }
                return;
            }
            // After checkOnWorkerThread, calls zze on the zzbr in argument with a Bundle holding
            // the request's package name under "package_name". A null reply is logged as an error,
            // and any exception is caught and logged by its message only, so neither stops the
            // steps that follow.
            case 9: {
                ReferrerRequest referrerRequest = (ReferrerRequest) this.target;
                AppMeasurementImpl appMeasurementImpl = referrerRequest.client.measurement;
                MeasurementConfigHelper measurementConfigHelper = appMeasurementImpl.configHelper;
                AppMeasurementImpl.ensureInitialized(measurementConfigHelper);
                measurementConfigHelper.checkOnWorkerThread();
                Bundle bundle6 = new Bundle();
                bundle6.putString("package_name", referrerRequest.packageName);
                zzbr referrerService = (zzbr) this.argument;
                try {
                    if (referrerService.zze(bundle6) == null) {
                        MeasurementLogger measurementLogger = appMeasurementImpl.logger;
                        AppMeasurementImpl.ensureInitialized(measurementLogger);
                        measurementLogger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLogger measurementLogger2 = appMeasurementImpl.logger;
                    AppMeasurementImpl.ensureInitialized(measurementLogger2);
                    measurementLogger2.error.logValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                MeasurementConfigHelper measurementConfigHelper2 = appMeasurementImpl.configHelper;
                AppMeasurementImpl.ensureInitialized(measurementConfigHelper2);
                measurementConfigHelper2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Records the outcome of a client-side sgtm batch upload, but only while the
            // SGTM_UPLOAD flag is enabled. The queued batch is loaded from upload_queue by the
            // BatchStatus rowId, and a missing batch gives a warning and returns. Status 1 drops
            // the destination's backoff, deletes the batch and, for a positive signalRowId,
            // updates that linked row and schedules an upload. Every other status increments the
            // batch's retry count, and status 3 also starts or extends the destination's backoff
            // first.
            case 10: {
                RecordFilter recordFilter = (RecordFilter) this.argument;
                ServiceRecord serviceRecord4 = (ServiceRecord) this.extra;
                BatchStatus batchStatus = (BatchStatus) this.target;
                UploadController uploadController = recordFilter.controller;
                uploadController.checkRunning();
                String str4 = serviceRecord4.appId;
                Preconditions.checkNotNull(str4);
                MeasurementSettings measurementSettings = uploadController.getSettings();
                FlagDefinition configFlag = AppFlags.SGTM_UPLOAD;
                if (measurementSettings.isFlagEnabled(null, configFlag)) {
                    uploadController.getScheduler().checkOnWorkerThread();
                    uploadController.assertReady();
                    UploadHelper uploadHelper = uploadController.uploadHelper;
                    UploadController.ensureInitialized(uploadHelper);
                    long j = batchStatus.rowId;
                    UploadBatch uploadBatch = null;
                    // The flag is checked again on the helper host's settings; when it reports
                    // off, uploadBatch stays null and the method returns through the missing-batch
                    // warning.
                    if (((AppMeasurementImpl) uploadHelper.host).settings.isFlagEnabled(null, configFlag)) {
                        uploadHelper.checkOnWorkerThread();
                        uploadHelper.checkInitialized();
                        Cursor cursor = null;
                        try {
                            // Selects at most one row (limit "1") with the matching rowId; the
                            // columns are read by position below, so this array's order must match
                            // indexes 1 to 9 used in toBatch's arguments, with index 0 unread
                            // because j already holds the rowId.
                            cursor = uploadHelper.getDatabase().query("upload_queue",
                                    new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers",
                                            "upload_type", "retry_count", "creation_timestamp", "associated_row_id",
                                            "last_upload_timestamp"},
                                    "rowId=?", new String[]{String.valueOf(j)}, null, null, null, "1");
                            if (cursor.moveToFirst()) {
                                String appId = cursor.getString(1);
                                Preconditions.checkNotNull(appId);
                                uploadBatch = uploadHelper.toBatch(appId, j, cursor.getBlob(2), cursor.getString(3),
                                        cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getLong(7),
                                        cursor.getLong(8), cursor.getLong(9));
                            }
                        } catch (SQLiteException e) {
                            MeasurementLogger measurementLogger = ((AppMeasurementImpl) uploadHelper.host).logger;
                            AppMeasurementImpl.ensureInitialized(measurementLogger);
                            measurementLogger.error.logValues("Error to querying MeasurementBatch from upload_queue. rowId", Long.valueOf(j), e);
                        } finally {
                            // The cursor is closed on every path, including a failed query, where
                            // it may still be null.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    if (uploadBatch == null) {
                        MeasurementLogger e2 = uploadController.getLogger();
                        Long valueOf2 = Long.valueOf(j);
                        e2.warning.logValues("[sgtm] Queued batch doesn't exist. appId, rowId", str4, valueOf2);
                        return;
                    }
                    HashMap hashMap = uploadController.backoffs;
                    // Backoff state is kept per destination, so several batches to the same server
                    // share one BatchBackoff.
                    String str5 = uploadBatch.destination;
                    int i2 = batchStatus.status;
                    if (i2 == 1) {
                        if (hashMap.containsKey(str5)) {
                            hashMap.remove(str5);
                        }
                        UploadHelper uploadHelper2 = uploadController.uploadHelper;
                        UploadController.ensureInitialized(uploadHelper2);
                        Long valueOf3 = Long.valueOf(j);
                        uploadHelper2.deleteQueued(valueOf3);
                        uploadController.getLogger().verbose.logValues("[sgtm] queued batch deleted after successful client upload. appId, rowId", str4, valueOf3);
                        long j2 = batchStatus.signalRowId;
                        // Only a positive signalRowId leads to the linked-row update, its log line
                        // and the scheduleUpload call.
                        if (j2 > 0) {
                            UploadHelper uploadHelper3 = uploadController.uploadHelper;
                            UploadController.ensureInitialized(uploadHelper3);
                            AppMeasurementImpl appMeasurementImpl2 = (AppMeasurementImpl) uploadHelper3.host;
                            if (appMeasurementImpl2.settings.isFlagEnabled(null, configFlag)) {
                                uploadHelper3.checkOnWorkerThread();
                                uploadHelper3.checkInitialized();
                                Long valueOf4 = Long.valueOf(j2);
                                Preconditions.checkNotNull(valueOf4);
                                ContentValues contentValues = new ContentValues();
                                // The linked row gets upload_type 1 and a fresh
                                // creation_timestamp, but only when it belongs to this app and
                                // currently has upload_type 4; any count other than exactly one
                                // updated row is logged as a warning.
                                contentValues.put("upload_type", Integer.valueOf(1));
                                appMeasurementImpl2.clock.getClass();
                                contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                                try {
                                    if (uploadHelper3.getDatabase().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(j2), str4, String.valueOf(4)}) != 1) {
                                        MeasurementLogger measurementLogger3 = appMeasurementImpl2.logger;
                                        AppMeasurementImpl.ensureInitialized(measurementLogger3);
                                        measurementLogger3.warning.logValues("Google Signal pending batch not updated. appId, rowId", str4, valueOf4);
                                    }
                                } catch (SQLiteException e3) {
                                    MeasurementLogger measurementLogger4 = ((AppMeasurementImpl) uploadHelper3.host).logger;
                                    AppMeasurementImpl.ensureInitialized(measurementLogger4);
                                    Long valueOf5 = Long.valueOf(j2);
                                    measurementLogger4.error.logWithThreeArgs(str4, valueOf5, e3, "Failed to update google Signal pending batch. appid, rowId");
                                    // Unlike the query failure above, an update failure is
                                    // rethrown after logging, so scheduleUpload is skipped and the
                                    // exception leaves run.
                                    throw e3;
                                }
                            }
                            // The log line and scheduleUpload run even when the host flag check
                            // skipped the update.
                            MeasurementLogger e4 = uploadController.getLogger();
                            Long valueOf6 = Long.valueOf(j2);
                            e4.verbose.logValues("[sgtm] queued Google Signal batch updated. appId, signalRowId", str4, valueOf6);
                            uploadController.scheduleUpload(str4);
                        }
                        return;
                    }
                    if (i2 == 3) {
                        // The first failure for a destination creates a new BatchBackoff; each
                        // later one raises retryCount and recomputes nextRetryAt from it.
                        BatchBackoff batchBackoff = (BatchBackoff) hashMap.get(str5);
                        if (batchBackoff == null) {
                            batchBackoff = new BatchBackoff(uploadController);
                            hashMap.put(str5, batchBackoff);
                        } else {
                            batchBackoff.retryCount++;
                            batchBackoff.nextRetryAt = batchBackoff.computeNextRetry();
                        }
                        long j3 = batchBackoff.nextRetryAt;
                        ((com.google.android.gms.common.util.Clock) uploadController.getClock()).getClass();
                        // The remaining wait is logged in whole seconds by integer division: a
                        // nextRetryAt 90500 ms ahead logs 90.
                        long currentTimeMillis = j3 - System.currentTimeMillis();
                        MeasurementLogger e5 = uploadController.getLogger();
                        Long valueOf7 = Long.valueOf(currentTimeMillis / 1000);
                        e5.verbose.logWithThreeArgs(str4, str5, valueOf7, "[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds");
                    }
                    UploadHelper uploadHelper4 = uploadController.uploadHelper;
                    UploadController.ensureInitialized(uploadHelper4);
                    Long valueOf8 = Long.valueOf(batchStatus.rowId);
                    // Runs for every status other than 1, whether or not status 3 changed the
                    // backoff, so each failure counts once against the batch.
                    uploadHelper4.incrementRetry(valueOf8);
                    uploadController.getLogger().verbose.logValues("[sgtm] increased batch retry count after failed client upload. appId, rowId", str4, valueOf8);
                }
                return;
            }
            // Applies a stored event record through the controller after checkRunning: a null
            // content value goes to handleCleared and any other value to handleSet, both with the
            // ServiceRecord in extra.
            case 11: {
                RecordFilter recordFilter = (RecordFilter) this.target;
                recordFilter.controller.checkRunning();
                EventRecord eventRecord = (EventRecord) this.argument;
                Object value = eventRecord.content.getValue();
                Object serviceRecord = this.extra;
                UploadController uploadController = recordFilter.controller;
                if (value == null) {
                    uploadController.handleCleared(eventRecord, (ServiceRecord) serviceRecord);
                } else {
                    uploadController.handleSet(eventRecord, (ServiceRecord) serviceRecord);
                }
                return;
            }
            // Filters an event and, when EES is available for the app, runs it through EES before
            // dispatch. Unless SKIP_EES_CONFIG_CHECK is set, an app without an EES config
            // dispatches the event unchanged. A missing client, a thrown zzd or an unapplied
            // result also dispatch it unchanged. After an applied run, zzg decides whether the
            // edited event from zza().zzb() replaces the original, and zzf decides whether each
            // zzaa from zza().zzc() is dispatched as an additional event.
            case 12: {
                EventData eventData = (EventData) this.argument;
                ServiceRecord serviceRecord5 = (ServiceRecord) this.extra;
                RecordFilter recordFilter2 = (RecordFilter) this.target;
                if ("_cmp".equals(eventData.name)) {
                    EventParams eventParams = eventData.params;
                    // Null params or an empty Bundle skip the rename check entirely.
                    if (eventParams != null && eventParams.bundle.size() != 0) {
                        String cis = eventParams.bundle.getString("_cis");
                        if ("referrer broadcast".equals(cis) || "referrer API".equals(cis)) {
                            MeasurementLogger measurementLogger5 = recordFilter2.controller.getLogger();
                            String eventText = eventData.toString();
                            measurementLogger5.info.logValue(eventText, "Event has been filtered ");
                            // A _cmp event whose "_cis" is "referrer broadcast" or "referrer API"
                            // is replaced by a copy named "_cmpx" with the same params, origin and
                            // timestamp, and all later steps, including the name kept in str7, see
                            // the new name.
                            eventData = new EventData("_cmpx", eventParams, eventData.origin, eventData.timestamp);
                        }
                    }
                }
                String str7 = eventData.name;
                boolean skipConfigCheck = (Boolean) AppFlags.SKIP_EES_CONFIG_CHECK.get(null);
                UploadController uploadController2 = recordFilter2.controller;
                if (!skipConfigCheck) {
                    AppIdentity appIdentity = uploadController2.identity;
                    UploadController.ensureInitialized(appIdentity);
                    String appId = serviceRecord5.appId;
                    if (!appIdentity.hasEesConfig(appId)) {
                        recordFilter2.dispatchEvent(eventData, serviceRecord5);
                        return;
                    }
                    uploadController2.getLogger().verbose.logValue(appId, "EES config found for");
                }
                AppIdentity appIdentity2 = uploadController2.identity;
                EventMapper eventMapper = uploadController2.eventMapper;
                UploadController.ensureInitialized(appIdentity2);
                String eesAppId = serviceRecord5.appId;
                zzc eesClient = null;
                // An empty appId skips the client map lookup, leaving eesClient null, so the event
                // goes down the unchanged path.
                if (!TextUtils.isEmpty(eesAppId)) {
                    eesClient = (zzc) appIdentity2.eesClients.get(eesAppId);
                }
                if (eesClient == null) {
                    uploadController2.getLogger().verbose.logValue(serviceRecord5.appId, "EES not loaded for");
                    recordFilter2.dispatchEvent(eventData, serviceRecord5);
                    return;
                }
                boolean applied = false;
                try {
                    UploadController.ensureInitialized(eventMapper);
                    HashMap map = EventMapper.bundleToMap(eventData.params.copyBundle(), true);
                    // The name given to EES comes from the Telemetry name tables; when mapName
                    // returns null the event's own name is used.
                    String mappedName = FutureUtils.mapName(str7, Telemetry.eventNames, Telemetry.mappedEventNames);
                    String eesName = mappedName == null ? str7 : mappedName;
                    applied = eesClient.zze(new zzaa(eesName, eventData.timestamp, map));
                } catch (zzd unused2) {
                    uploadController2.getLogger().error.logValues("EES error. appId, eventName", serviceRecord5.appId, str7);
                }
                if (!applied) {
                    uploadController2.getLogger().verbose.logValue(str7, "EES was not applied to event");
                    recordFilter2.dispatchEvent(eventData, serviceRecord5);
                    return;
                }
                // Exactly one of the two main dispatches runs: the edited event when zzg returns
                // true, the original otherwise.
                if (eesClient.zzg()) {
                    uploadController2.getLogger().verbose.logValue(str7, "EES edited event");
                    UploadController.ensureInitialized(eventMapper);
                    recordFilter2.dispatchEvent(EventMapper.fromEes(eesClient.zza().zzb()), serviceRecord5);
                } else {
                    recordFilter2.dispatchEvent(eventData, serviceRecord5);
                }
                if (eesClient.zzf()) {
                    // Events from zza().zzc() are dispatched after the main event, in list order,
                    // each with the same ServiceRecord.
                    for (zzaa zzaaVar : (List<zzaa>) eesClient.zza().zzc()) {
                        MeasurementLogger e6 = uploadController2.getLogger();
                        String createdName = zzaaVar.zze();
                        e6.verbose.logValue(createdName, "EES logging created event");
                        UploadController.ensureInitialized(eventMapper);
                        recordFilter2.dispatchEvent(EventMapper.fromEes(zzaaVar), serviceRecord5);
                    }
                }
                return;
            }
            // Stores the event in argument for the app id String in extra through storeEvent,
            // after checkRunning.
            case 13: {
                RecordFilter recordFilter3 = (RecordFilter) this.target;
                recordFilter3.controller.checkRunning();
                EventData eventData3 = (EventData) this.argument;
                String appId = (String) this.extra;
                recordFilter3.controller.storeEvent(eventData3, appId);
                return;
            }
            // Applies a user property after checkRunning: a null value deletes the property by
            // name, and any other value is stored, both with the ServiceRecord in extra.
            case 14: {
                RecordFilter recordFilter4 = (RecordFilter) this.target;
                recordFilter4.controller.checkRunning();
                ParameterRecord parameterRecord = (ParameterRecord) this.argument;
                Object value = parameterRecord.getValue();
                Object serviceRecord = this.extra;
                UploadController uploadController = recordFilter4.controller;
                if (value == null) {
                    uploadController.deleteProperty(parameterRecord.name, (ServiceRecord) serviceRecord);
                } else {
                    uploadController.storeProperty(parameterRecord, (ServiceRecord) serviceRecord);
                }
                return;
            }
            // Sends an sgtm batch upload status in target to the connected service, here with the
            // ScreenTracker in argument and the ServiceRecord in extra. With no service the status
            // is dropped and an error is logged; a RemoteException is logged with the rowId.
            // refreshTimer runs only after a call that did not throw.
            case 15: {
                ScreenTracker screenTracker = (ScreenTracker) this.argument;
                ServiceRecord serviceRecord7 = (ServiceRecord) this.extra;
                BatchStatus batchStatus2 = (BatchStatus) this.target;
                NoRatingFactory noRatingFactory = screenTracker.service;
                if (noRatingFactory == null) {
                    MeasurementLogger measurementLogger6 = ((AppMeasurementImpl) screenTracker.host).logger;
                    AppMeasurementImpl.ensureInitialized(measurementLogger6);
                    measurementLogger6.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        noRatingFactory.updateBatchStatus(serviceRecord7, batchStatus2);
                        screenTracker.refreshTimer();
                    } catch (RemoteException e7) {
                        MeasurementLogger measurementLogger7 = ((AppMeasurementImpl) screenTracker.host).logger;
                        AppMeasurementImpl.ensureInitialized(measurementLogger7);
                        Long valueOf9 = Long.valueOf(batchStatus2.rowId);
                        measurementLogger7.error.logValues("[sgtm] Failed to update batch upload status, rowId, exception", valueOf9, e7);
                    }
                }
                return;
            }
            // Blocking form of fetchAppInstanceId: the id goes into the AtomicReference in
            // argument instead of a callback channel. All work runs while holding that reference's
            // monitor, which notify in the finally block requires, and the waiting thread reads
            // the value once it regains the monitor.
            case 16: {
                AtomicReference atomicReference = (AtomicReference) this.argument;
                synchronized (atomicReference) {
                    try {
                        ScreenTracker screenTracker2 = (ScreenTracker) this.target;
                        AppMeasurementImpl appMeasurementImpl3 = (AppMeasurementImpl) screenTracker2.host;
                        PreferenceStore preferenceStore = appMeasurementImpl3.preferences;
                        AppMeasurementImpl.ensureStoreReady(preferenceStore);
                        if (!preferenceStore.getConsentPolicy().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementLogger measurementLogger8 = appMeasurementImpl3.logger;
                            AppMeasurementImpl.ensureInitialized(measurementLogger8);
                            measurementLogger8.notice.log("Analytics storage consent denied; will not get app instance id");
                            ConsentController consentController3 = ((AppMeasurementImpl) screenTracker2.host).consentController;
                            AppMeasurementImpl.ensureActive(consentController3);
                            consentController3.cachedValue.set(null);
                            PreferenceStore preferenceStore2 = appMeasurementImpl3.preferences;
                            AppMeasurementImpl.ensureStoreReady(preferenceStore2);
                            preferenceStore2.cachedId.set(null);
                            // On denied consent the reference is set to null explicitly, so it
                            // holds null rather than any value placed in it earlier.
                            atomicReference.set(null);
                        } else {
                            NoRatingFactory noRatingFactory2 = screenTracker2.service;
                            if (noRatingFactory2 != null) {
                                ServiceRecord serviceRecord8 = (ServiceRecord) this.extra;
                                Preconditions.checkNotNull(serviceRecord8);
                                // The service reply, null included, is stored in the reference
                                // before any caching, so the waiter reads exactly what the service
                                // returned.
                                atomicReference.set(noRatingFactory2.getAppInstanceId(serviceRecord8));
                                String str12 = (String) atomicReference.get();
                                if (str12 != null) {
                                    ConsentController consentController4 = ((AppMeasurementImpl) screenTracker2.host).consentController;
                                    AppMeasurementImpl.ensureActive(consentController4);
                                    consentController4.cachedValue.set(str12);
                                    PreferenceStore preferenceStore3 = appMeasurementImpl3.preferences;
                                    AppMeasurementImpl.ensureStoreReady(preferenceStore3);
                                    preferenceStore3.cachedId.set(str12);
                                }
                                screenTracker2.refreshTimer();
                            } else {
                                // Without a service connection the reference is left as it was
                                // before the call.
                                MeasurementLogger measurementLogger9 = appMeasurementImpl3.logger;
                                AppMeasurementImpl.ensureInitialized(measurementLogger9);
                                measurementLogger9.error.log("Failed to get app instance id");
                            }
                        }
                    } catch (RemoteException e8) {
                        MeasurementLogger measurementLogger10 = ((AppMeasurementImpl) ((ScreenTracker) this.target).host).logger;
                        AppMeasurementImpl.ensureInitialized(measurementLogger10);
                        measurementLogger10.error.logValue(e8, "Failed to get app instance id");
                    } finally {
                        // Wake the thread waiting for the result on every path.
                        atomicReference.notify();
                    }
                }
                return;
            }
            case 17:
                // Delivers its result through the zzcy channel in extra instead of a shared
                // reference.
                fetchAppInstanceId();
                return;
            case 18: {
                // Logs at verbose level that the last upload request was processed, then reports
                // the JobParameters in target as finished through the JobTarget held by the helper
                // in argument.
                JobHelper jobHelper = (JobHelper) this.argument;
                MeasurementLogger measurementLogger11 = (MeasurementLogger) this.extra;
                JobParameters jobParameters = (JobParameters) this.target;
                measurementLogger11.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobTarget) jobHelper.target).onJobFinished(jobParameters);
                return;
            }
            case 19:
                // Wraps handleStorageCall so any exception becomes an error reply.
                invokeMethodCall();
                return;
            case 20:
                // Runs on the calling thread; only the reply is moved to the main thread.
                sendImageSize();
                return;
            case 21:
                // Removal and the success reply both happen on the calling thread.
                removeListener();
                return;
            default:
                // Every opcode outside 0 through 21 lands here, so an unknown opcode installs
                // breadcrumbs instead of failing.
                installBreadcrumbs();
                return;
        }
    }

    /* Takes the argument first and the target last; the second int is unused. */
    public g_2(Object argumentValue, Object extraValue, Object targetValue, int i, int ignored) {
        // Fills the same three fields as the first constructor; only the parameter order differs.
        this.opcode = i;
        this.argument = argumentValue;
        this.extra = extraValue;
        this.target = targetValue;
    }
}
