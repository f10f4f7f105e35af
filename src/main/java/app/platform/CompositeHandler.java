/*
 * Keeps a kind code and four untyped slots whose meaning depends on which constructor filled them,
 * so one class serves many roles. These include persisting a Bundle to SharedPreferences as JSON,
 * re-targeting media load and DRM events to a window and period, wrapping platform action-mode
 * callbacks, reporting network state, holding Tink registries and key builders, tinting an
 * ImageView, sending on a named message channel, retrying reCAPTCHA calls and decoding bitmap
 * subtitle sections. Each method casts the slots to the types its own constructor stored, so
 * calling it on an instance built for another role fails with a ClassCastException. Only then()
 * reads kind to choose behaviour.
 */
package app.platform;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.lifecycle.TaskQueue;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.crypto.tink.internal.ParserIndex;
import com.google.crypto.tink.internal.SerializerIndex;
import com.google.crypto.tink.internal.SerializationRegistry;
import com.google.firebase.auth.FirebaseAuth;

import text.TextCue;

import io.flutter.embedding.engine.FlutterJNI;
import io.sentry.IConnectionStatusProvider;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.BuildInfoProvider;

import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import measurement.AppMeasurementImpl;
import measurement.MeasurementLogger;
import measurement.PreferenceStore;

import mediasource.LoadEventDispatcher;
import mediasource.SessionCommandsBundle;

import mediautil.ParsableBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pgs.CueBuilder;

import widget.DrawableHelper;
import widget.TintState;

public final class CompositeHandler implements actionmode.ActionModeCallback, SessionCommandsBundle, sessions.DrmEventListener,
        subtitle.SubtitleParser, exosource.MediaSourceListener, exodrm.DrmListener, accounts.ServiceCall, Continuation,
        IConnectionStatusProvider {
    /**
     * Role code set by every constructor; then() treats 16 as the first-attempt step and any other
     * value as the retry step, while other methods ignore it.
     */
    public int kind;
    /**
     * First slot, for example the preference key (kind 8), the wrapped ActionMode.Callback (kind
     * 1), the Context (kind 28), the key size or parameters in builder roles, the ImageView in
     * tint methods, the child source (kind 3) or the input buffer while decoding subtitles.
     */
    public Object primary;
    /**
     * Second slot, for example the default Bundle (kind 8), the load event dispatcher in media
     * roles, the Messenger in channel roles, the IV size or tag size in builders, the internal
     * tint, the accessibility bridge or the cached WAKE_LOCK check.
     */
    public Object secondary;
    /**
     * Third slot, for example the cached Bundle (kind 8), the DRM event dispatcher in media roles,
     * the list of action-mode wrappers (kind 1), the tag size or hash type in builders, the
     * message codec, the explicit tint or the cue builder.
     */
    public Object tertiary;
    /**
     * Fourth slot, for example the PreferenceStore (kind 8), the owning media source, the menu
     * cache (kind 1), the observer-to-callback map (kind 28), the variant or ID requirement in key
     * builders, the task queue of a channel or the lazily made Inflater.
     */
    public Object quaternary;
    /**
     * Shared instance for getInstance(); it is built with kind 0, which takes the default branch
     * of the int constructor and gets an empty ArrayDeque in the fourth slot.
     */
    public static CompositeHandler instance = null;

    /**
     * Channel layout read by sendMessage and setMessageHandler: name in the first slot, messenger
     * in the second, codec in the third and the optional task queue in the fourth.
     */
    public CompositeHandler(int kind, String name, Object messenger, Object codec, Object taskQueue) {
        this.kind = kind;
        this.secondary = messenger;
        this.primary = name;
        this.tertiary = codec;
        this.quaternary = taskQueue;
    }

    /**
     * Sets only the kind and the first slot; the other three slots stay null until a setter or
     * method fills them.
     */
    public CompositeHandler(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    @Override
    public final void onSessionEvent(int windowIndex, exosource.MediaPeriodKey mediaPeriodId, int event) {
        // The dispatchers are refreshed first so the event carries this window index and period
        // id; forwarding through a stale dispatcher would tag it with the previous event's
        // identifiers.
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        ((exodrm.DrmDispatcher) this.tertiary).sessionEvent(event);
    }

    /**
     * Writes the bundle under the key in the first slot as one JSON array of objects with n
     * (name), t (type code) and v (value as text), then caches the copy in the third slot so
     * loadBundle returns it without reading preferences again.
     */
    public final void saveBundle(Bundle buffer) {
        // A null argument counts as an empty bundle; copying means later changes the caller makes
        // to its own bundle do not reach the cache.
        BaseBundle copy = buffer == null ? new Bundle() : new Bundle(buffer);
        PreferenceStore store = (PreferenceStore) this.quaternary;
        SharedPreferences.Editor editor = store.getPrefs().edit();

        // An empty bundle removes the preference instead of storing an empty array, so loadBundle
        // later falls back to the default bundle.
        if (copy.size() == 0) {
            editor.remove((String) this.primary);
        } else {
            String key = (String) this.primary;
            JSONArray jsonKeys = new JSONArray();

            for (String bundleKey : copy.keySet()) {
                Object obj = copy.get(bundleKey);

                // Keys with null values are skipped, so they are absent after the next loadBundle.
                if (obj != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", bundleKey);

                        zzqr.zzb();
                        AppMeasurementImpl host = (AppMeasurementImpl) store.host;
                        // The flag is read once per value and decides whether int[] and long[] may
                        // be stored; with it off only String, Long and Double survive.
                        boolean arraysEnabled = host.settings.isFlagEnabled(null, measurement.AppFlags.ARRAY_BUNDLE_VALUES);
                        MeasurementLogger logger = host.logger;

                        // With the flag on, each supported type writes its own text form; for
                        // example long[] {3, 4} becomes v "[3, 4]" with t "la", which loadBundle
                        // parses back through JSONArray into a long array.
                        if (arraysEnabled) {
                            if (obj instanceof String) {
                                entry.put("v", obj.toString());
                                entry.put("t", "s");
                            } else if (obj instanceof Long) {
                                entry.put("v", obj.toString());
                                entry.put("t", "l");
                            } else if (obj instanceof int[]) {
                                entry.put("v", Arrays.toString((int[]) obj));
                                entry.put("t", "ia");
                            } else if (obj instanceof long[]) {
                                entry.put("v", Arrays.toString((long[]) obj));
                                entry.put("t", "la");
                            } else if (obj instanceof Double) {
                                entry.put("v", obj.toString());
                                entry.put("t", "d");
                            } else {
                                AppMeasurementImpl.ensureInitialized(logger);
                                logger.warning.logValue(obj.getClass(),
                                        "Cannot serialize bundle value to SharedPreferences. Type");
                                // Other types, for example Integer, Boolean or a nested Bundle,
                                // are logged with their class and skipped, so no entry is added
                                // for that key.
                                continue;
                            }
                        } else {
                            // With the flag off the text value is written before the type check,
                            // but continue skips the put below, so only the three scalar types
                            // reach the array.
                            entry.put("v", obj.toString());
                            if (obj instanceof String) {
                                entry.put("t", "s");
                            } else if (obj instanceof Long) {
                                entry.put("t", "l");
                            } else if (obj instanceof Double) {
                                entry.put("t", "d");
                            } else {
                                AppMeasurementImpl.ensureInitialized(logger);
                                logger.warning.logValue(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                        }

                        jsonKeys.put(entry);
                    } catch (JSONException e) {
                        // A JSON failure drops only this key; the loop goes on with the remaining
                        // keys.
                        MeasurementLogger logger = ((AppMeasurementImpl) ((PreferenceStore) this.quaternary).host).logger;
                        AppMeasurementImpl.ensureInitialized(logger);
                        logger.warning.logValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }

            // The array is stored as a single string, replacing any earlier value under the same
            // key.
            editor.putString(key, jsonKeys.toString());
        }

        // apply() writes in the background; caching the copy right after makes the new values
        // visible to loadBundle at once.
        editor.apply();
        this.tertiary = copy;
    }

    /**
     * Returns a copy of the cached bundle, decoding the stored preference on the first call after
     * construction; the copy keeps callers from altering the cache.
     */
    public final Bundle loadBundle() {
        // Once saveBundle or an earlier load has set the cache, preferences are not read again.
        if (this.tertiary == null) {
            PreferenceStore store = (PreferenceStore) this.quaternary;
            String key = (String) this.primary;
            String raw = store.getPrefs().getString(key, null);

            // With no stored string the parse is skipped and the default bundle is used below.
            if (raw != null) {
                try {
                    Bundle b = new Bundle();
                    JSONArray jsonKeys = new JSONArray(raw);

                    // Each entry is decoded in its own try block, so one malformed entry is logged
                    // and dropped while the others are still loaded.
                    for (int i = 0; i < jsonKeys.length(); i++) {
                        try {
                            JSONObject keyVal = jsonKeys.getJSONObject(i);
                            String n = keyVal.getString("n");
                            String t = keyVal.getString("t");

                            switch (t) {
                                case "l" -> b.putLong(n, Long.parseLong(keyVal.getString("v")));
                                // Array entries are restored only while the array flag is on; with
                                // it off they fall through this case without adding anything,
                                // matching what saveBundle would write.
                                case "la" -> {
                                    zzqr.zzb();
                                    if (((AppMeasurementImpl) store.host).settings.isFlagEnabled(null, measurement.AppFlags.ARRAY_BUNDLE_VALUES)) {
                                        String value = keyVal.getString("v");
                                        JSONArray array = new JSONArray(value);
                                        int n4 = array.length();
                                        long[] array2 = new long[n4];
                                        // optLong returns 0 for an element it cannot read as a
                                        // long instead of throwing, so a damaged element becomes 0
                                        // rather than dropping the whole array.
                                        for (int i2 = 0; i2 < n4; i2++) {
                                            array2[i2] = array.optLong(i2);
                                        }
                                        b.putLongArray(n, array2);
                                    }
                                }
                                case "ia" -> {
                                    zzqr.zzb();
                                    if (((AppMeasurementImpl) store.host).settings.isFlagEnabled(null, measurement.AppFlags.ARRAY_BUNDLE_VALUES)) {
                                        String value2 = keyVal.getString("v");
                                        JSONArray array3 = new JSONArray(value2);
                                        int n5 = array3.length();
                                        int[] array4 = new int[n5];
                                        for (int i3 = 0; i3 < n5; i3++) {
                                            array4[i3] = array3.optInt(i3);
                                        }
                                        b.putIntArray(n, array4);
                                    }
                                }
                                // A non-numeric text value throws NumberFormatException, which the
                                // catch below handles like a JSON error by dropping just this
                                // entry.
                                case "d" -> b.putDouble(n, Double.parseDouble(keyVal.getString("v")));
                                case "s" -> b.putString(n, keyVal.getString("v"));
                                // An unknown type code is logged and skipped; the entry is not
                                // added.
                                default -> {
                                    MeasurementLogger logger = ((AppMeasurementImpl) store.host).logger;
                                    AppMeasurementImpl.ensureInitialized(logger);
                                    logger.warning.logValue(t, "Unrecognized persisted bundle type. Type");
                                }
                            }

                        } catch (JSONException | NumberFormatException e) {
                            // Only this entry is lost; the loop continues with the next index.
                            MeasurementLogger logger = ((AppMeasurementImpl) ((PreferenceStore) this.quaternary).host).logger;
                            AppMeasurementImpl.ensureInitialized(logger);
                            logger.warning.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }

                    // The cache is replaced only after the whole array was parsed; if the stored
                    // string itself is not valid JSON the cache stays null.
                    this.tertiary = b;
                } catch (JSONException e) {
                    // An unparsable stored string loses all saved values, and the default bundle
                    // is used instead.
                    MeasurementLogger logger = ((AppMeasurementImpl) ((PreferenceStore) this.quaternary).host).logger;
                    AppMeasurementImpl.ensureInitialized(logger);
                    logger.warning.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }

            // Falls back to the default Bundle from the second slot when nothing was stored or the
            // stored string could not be parsed.
            if (this.tertiary == null) {
                this.tertiary = (Bundle) this.secondary;
            }
        }

        Bundle bundle = (Bundle) this.tertiary;
        // Throws if both the cache and the default are null, rather than returning null to the
        // caller.
        Preconditions.checkNotNull(bundle);
        return new Bundle(bundle);
    }

    /**
     * Rebuilds the load and DRM dispatchers in the second and third slots when the window index or
     * period id differs from the ones they were made for; consecutive events for the same period
     * reuse them without allocating.
     */
    public final void updateMediaPeriodInfo(int windowIndex, exosource.MediaPeriodKey mediaPeriodId) {
        exosource.MediaPeriodKey updatedMediaPeriodId = null;
        if (mediaPeriodId != null) {
            // A period uid equal to the timeline's replaced uid is rewritten to the masking
            // placeholder uid, and any other uid passes through; for example if the replaced uid
            // is U and the event carries U, listeners receive MASKING_PERIOD_UID.
            Object replacedPeriodUid = ((exosource.MaskingSource) this.quaternary).timeline.replacedPeriodUid;
            Object periodUid = mediaPeriodId.periodUid;
            updatedMediaPeriodId = mediaPeriodId.copyWithPeriodUid(
                    replacedPeriodUid != null && replacedPeriodUid.equals(periodUid)
                            ? exosource.MaskingTimeline.MASKING_PERIOD_UID
                            : periodUid);
        }

        // The comparison uses the mapped id, so an event for the replaced uid matches a dispatcher
        // already built for the placeholder.
        exosource.SourceEventDispatcher m = (exosource.SourceEventDispatcher) this.secondary;
        if (m.windowIndex != windowIndex || !exoutil.ExoUtil.areEqual(m.mediaPeriodId, updatedMediaPeriodId)) {
            // New dispatchers take the listener lists from the source holder in the fourth slot,
            // so listeners added since the last rebuild are included.
            m = ((exosource.SourceHolder) this.quaternary).eventDispatcher;
            this.secondary = new exosource.SourceEventDispatcher(m.listeners, windowIndex, updatedMediaPeriodId, 0L);
        }
        exodrm.DrmDispatcher p2 = (exodrm.DrmDispatcher) this.tertiary;
        if (p2.windowIndex != windowIndex || !exoutil.ExoUtil.areEqual(p2.mediaPeriodId, updatedMediaPeriodId)) {
            p2 = ((exosource.SourceHolder) this.quaternary).drmEventDispatcher;
            this.tertiary = new exodrm.DrmDispatcher(p2.listeners, windowIndex, updatedMediaPeriodId);
        }
    }

    /**
     * Maps a child source's window index and period id into the composite source's terms and
     * refreshes both dispatchers; returns false when the period cannot be mapped, and every caller
     * then drops the event.
     */
    public final boolean updateWindowInfo(int windowIndex, mediasource.PeriodId mediaPeriodId) {
        mediasource.PeriodId updatedMediaPeriodId = null;
        if (mediaPeriodId != null) {
            // A null result from resolvePeriodId means the composite exposes no matching period
            // for this child, so the event is not forwarded.
            updatedMediaPeriodId = ((mediasource.CompositeSource) this.quaternary).resolvePeriodId(this.primary, mediaPeriodId);
            if (updatedMediaPeriodId == null)
                return false;
        }
        // The window index is translated even when the period id is null, so window-level events
        // are still reported in composite terms.
        windowIndex = ((mediasource.CompositeSource) this.quaternary).resolveWindowIndex(windowIndex, this.primary);
        // As in updateMediaPeriodInfo, a dispatcher is rebuilt from the composite's listener list
        // only when its window or period no longer matches.
        LoadEventDispatcher m = (LoadEventDispatcher) this.secondary;
        if (m.windowIndex != windowIndex || !mediautil.MediaUtil.areEqual(m.mediaPeriodId, updatedMediaPeriodId)) {
            m = ((mediasource.CompositeSource) this.quaternary).eventDispatcher;
            this.secondary = new LoadEventDispatcher(m.listeners, windowIndex, updatedMediaPeriodId);
        }
        sessions.DrmEventDispatcher p2 = (sessions.DrmEventDispatcher) this.tertiary;
        if (p2.windowIndex != windowIndex || !mediautil.MediaUtil.areEqual(p2.mediaPeriodId, updatedMediaPeriodId)) {
            p2 = ((mediasource.CompositeSource) this.quaternary).drmEventDispatcher;
            this.tertiary = new sessions.DrmEventDispatcher(p2.listeners, windowIndex, updatedMediaPeriodId);
        }
        return true;
    }

    public final mediasource.MediaLoadData adjustMediaTime(mediasource.MediaLoadData mediaLoadData) {
        long startTimeMs = mediaLoadData.startTimeMs;
        long endTimeMs = mediaLoadData.endTimeMs;
        if (startTimeMs == mediaLoadData.startTimeMs && endTimeMs == mediaLoadData.endTimeMs) {
            return mediaLoadData;
        }
        return new mediasource.MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType,
                (media.MediaFormat) mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason,
                mediaLoadData.trackSelectionData, startTimeMs, endTimeMs);
    }

    /**
     * Translates the start and end media times through the composite source for the child in the
     * first slot.
     */
    public final mediasource.MediaLoadData adjustWindowTime(mediasource.MediaLoadData mediaLoadData,
            mediasource.PeriodId mediaPeriodId) {
        long startTimeMs = ((mediasource.CompositeSource) this.quaternary).resolveMediaTime(this.primary, mediaLoadData.startTimeMs);
        mediasource.CompositeSource compositeSource = (mediasource.CompositeSource) this.quaternary;
        long originalEndTimeMs = mediaLoadData.endTimeMs;
        long endTimeMs = compositeSource.resolveMediaTime(this.primary, originalEndTimeMs);
        // When neither time changed the same instance is returned, which saves an allocation per
        // load event.
        if (startTimeMs == mediaLoadData.startTimeMs && endTimeMs == originalEndTimeMs) {
            return mediaLoadData;
        }
        return new mediasource.MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType,
                (media.MediaFormat) mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason,
                mediaLoadData.trackSelectionData, startTimeMs, endTimeMs);
    }

    /**
     * Forwards only when updateWindowInfo could map the period; otherwise the event is dropped
     * without notice.
     */
    @Override
    public final void onSessionLevelChanged(int windowIndex, mediasource.PeriodId mediaPeriodId, int level) {
        if (updateWindowInfo(windowIndex, mediaPeriodId))
            ((sessions.DrmEventDispatcher) this.tertiary).sessionLevelChanged(level);
    }

    /**
     * Child-source load callbacks share one pattern: map window and period, translate media times,
     * then forward through the refreshed load dispatcher in the second slot.
     */
    @Override
    public final void onLoadStarted(int windowIndex, mediasource.PeriodId mediaPeriodId, mediasource.VolleyError loadEventInfo,
            mediasource.MediaLoadData mediaLoadData) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            mediasource.MediaLoadData adjustedMediaLoadData = adjustWindowTime(mediaLoadData, mediaPeriodId);
            ((LoadEventDispatcher) this.secondary).loadStarted(loadEventInfo, adjustedMediaLoadData);
        }
    }

    /**
     * Same pattern as onLoadStarted, ending in loadCompleted.
     */
    @Override
    public final void onLoadCompleted(int windowIndex, mediasource.PeriodId mediaPeriodId, mediasource.VolleyError loadEventInfo,
            mediasource.MediaLoadData mediaLoadData) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            mediasource.MediaLoadData adjustedMediaLoadData = adjustWindowTime(mediaLoadData, mediaPeriodId);
            ((LoadEventDispatcher) this.secondary).loadCompleted(loadEventInfo, adjustedMediaLoadData);
        }
    }

    /**
     * Same pattern without load info; the dispatcher receives only the translated load data.
     */
    @Override
    public final void onLoadCompletedWindow(int windowIndex, mediasource.PeriodId mediaPeriodId,
            mediasource.MediaLoadData mediaLoadData) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            mediasource.MediaLoadData adjustedMediaLoadData = adjustWindowTime(mediaLoadData, mediaPeriodId);
            ((LoadEventDispatcher) this.secondary).loadCompletedWindow(adjustedMediaLoadData);
        }
    }

    /**
     * Same pattern as onLoadStarted, ending in loadCompletedMedia.
     */
    @Override
    public final void onLoadCompletedMedia(int windowIndex, mediasource.PeriodId mediaPeriodId, mediasource.VolleyError loadEventInfo,
            mediasource.MediaLoadData mediaLoadData) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            mediasource.MediaLoadData adjustedMediaLoadData = adjustWindowTime(mediaLoadData, mediaPeriodId);
            ((LoadEventDispatcher) this.secondary).loadCompletedMedia(loadEventInfo, adjustedMediaLoadData);
        }
    }

    /**
     * The error and cancel flag pass through unchanged; only the window, period and times are
     * translated.
     */
    @Override
    public final void onLoadError(int windowIndex, mediasource.PeriodId mediaPeriodId, mediasource.VolleyError loadEventInfo,
            mediasource.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            mediasource.MediaLoadData adjustedMediaLoadData = adjustWindowTime(mediaLoadData, mediaPeriodId);
            ((LoadEventDispatcher) this.secondary).loadError(loadEventInfo, adjustedMediaLoadData, error, wasCanceled);
        }
    }

    /**
     * Window-level DRM callbacks from the child forward through the DRM dispatcher in the third
     * slot once the mapping succeeds.
     */
    @Override
    public final void onLoadStoppedWindow(int windowIndex, mediasource.PeriodId mediaPeriodId) {
        if (updateWindowInfo(windowIndex, mediaPeriodId))
            ((sessions.DrmEventDispatcher) this.tertiary).loadStoppedWindow();
    }

    /**
     * Dropped when the child period cannot be mapped, like the other child callbacks.
     */
    @Override
    public final void onSessionReleased(int windowIndex, mediasource.PeriodId mediaPeriodId) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            ((sessions.DrmEventDispatcher) this.tertiary).sessionReleased();
        }
    }

    /**
     * Dropped when the child period cannot be mapped, like the other child callbacks.
     */
    @Override
    public final void onSessionStopped(int windowIndex, mediasource.PeriodId mediaPeriodId) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            ((sessions.DrmEventDispatcher) this.tertiary).sessionStopped();
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, exosource.MediaPeriodKey mediaPeriodId) {
        // Callbacks that take a MediaPeriodKey always forward, because updateMediaPeriodInfo has
        // no failure case.
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        ((exodrm.DrmDispatcher) this.tertiary).drmSessionReleased();
    }

    /**
     * The refreshed load dispatcher in the second slot receives the event with its load data
     * passed through adjustMediaTime.
     */
    @Override
    public final void onMediaLoadStarted(int windowIndex, exosource.MediaPeriodKey mediaPeriodId, exosource.LoadInfo loadEventInfo,
            mediasource.MediaLoadData mediaLoadData) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        exosource.SourceEventDispatcher m = (exosource.SourceEventDispatcher) this.secondary;
        m.loadStarted(loadEventInfo, adjustMediaTime(mediaLoadData));
    }

    /**
     * Forwarded only after a successful window and period mapping.
     */
    @Override
    public final void onSessionAcquired(int windowIndex, mediasource.PeriodId mediaPeriodId) {
        if (updateWindowInfo(windowIndex, mediaPeriodId))
            ((sessions.DrmEventDispatcher) this.tertiary).sessionAcquired();
    }

    /**
     * Same pattern as onMediaLoadStarted, ending in loadStopped.
     */
    @Override
    public final void onMediaLoadStopped(int windowIndex, exosource.MediaPeriodKey mediaPeriodId, exosource.LoadInfo loadEventInfo,
            mediasource.MediaLoadData mediaLoadData) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        exosource.SourceEventDispatcher m = (exosource.SourceEventDispatcher) this.secondary;
        m.loadStopped(loadEventInfo, adjustMediaTime(mediaLoadData));
    }

    /**
     * No-op: nothing is forwarded for this callback.
     */
    @Override
    public final void onDrmKeysLoaded() {}

    /**
     * Refreshes the DRM dispatcher, then reports restored keys for this window and period.
     */
    @Override
    public final void onDrmKeysRestored(int windowIndex, exosource.MediaPeriodKey mediaPeriodId) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        ((exodrm.DrmDispatcher) this.tertiary).drmKeysRestored();
    }

    /**
     * Refreshes the DRM dispatcher, then reports the acquired session.
     */
    @Override
    public final void onDrmSessionAcquired(int windowIndex, exosource.MediaPeriodKey mediaPeriodId) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        ((exodrm.DrmDispatcher) this.tertiary).drmSessionAcquired();
    }

    /**
     * The error and cancel flag are passed through unchanged.
     */
    @Override
    public final void onMediaLoadError(int windowIndex, exosource.MediaPeriodKey mediaPeriodId, exosource.LoadInfo loadEventInfo,
            mediasource.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        exosource.SourceEventDispatcher m = (exosource.SourceEventDispatcher) this.secondary;
        m.loadError(loadEventInfo, adjustMediaTime(mediaLoadData), error, wasCanceled);
    }

    /**
     * The exception is forwarded as given after the dispatcher refresh.
     */
    @Override
    public final void onDrmSessionError(int windowIndex, exosource.MediaPeriodKey mediaPeriodId, Exception error) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        ((exodrm.DrmDispatcher) this.tertiary).drmSessionError(error);
    }

    /**
     * No-op: nothing is forwarded for this callback.
     */
    @Override
    public final void onDrmFinished() {}

    /**
     * Same pattern as onMediaLoadStarted, ending in loadCompleted.
     */
    @Override
    public final void onMediaLoadCompleted(int windowIndex, exosource.MediaPeriodKey mediaPeriodId, exosource.LoadInfo loadEventInfo,
            mediasource.MediaLoadData mediaLoadData) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        exosource.SourceEventDispatcher m = (exosource.SourceEventDispatcher) this.secondary;
        m.loadCompleted(loadEventInfo, adjustMediaTime(mediaLoadData));
    }

    /**
     * Child-source variant: both the period mapping and the time translation go through the
     * composite source.
     */
    @Override
    public final void onMediaLoadCompletedWindow(int windowIndex, mediasource.PeriodId mediaPeriodId,
            mediasource.MediaLoadData mediaLoadData) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            mediasource.MediaLoadData updatedMediaLoadData = adjustWindowTime(mediaLoadData, mediaPeriodId);
            ((LoadEventDispatcher) this.secondary).mediaLoadCompletedWindow(updatedMediaLoadData);
        }
    }

    /**
     * Refreshes the dispatchers, then reports the discarded upstream range.
     */
    @Override
    public final void onUpstreamDiscarded(int windowIndex, exosource.MediaPeriodKey mediaPeriodId, mediasource.MediaLoadData mediaLoadData) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        exosource.SourceEventDispatcher m = (exosource.SourceEventDispatcher) this.secondary;
        m.upstreamDiscarded(adjustMediaTime(mediaLoadData));
    }

    /**
     * Refreshes the dispatchers, then reports the new downstream format.
     */
    @Override
    public final void onDownstreamFormatChanged(int windowIndex, exosource.MediaPeriodKey mediaPeriodId,
            mediasource.MediaLoadData mediaLoadData) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId);
        exosource.SourceEventDispatcher m = (exosource.SourceEventDispatcher) this.secondary;
        m.downstreamFormatChanged(adjustMediaTime(mediaLoadData));
    }

    /**
     * The exception is forwarded only when the child period could be mapped.
     */
    @Override
    public final void onSessionError(int windowIndex, mediasource.PeriodId mediaPeriodId, Exception error) {
        if (updateWindowInfo(windowIndex, mediaPeriodId)) {
            sessions.DrmEventDispatcher drmDispatcher = (sessions.DrmEventDispatcher) this.tertiary;
            drmDispatcher.sessionError(error);
        }
    }

    /**
     * Wraps the support action mode and menu item into platform types before calling the wrapped
     * platform callback; the mode wrapper is reused across calls, so the callback sees one
     * ActionMode object per mode.
     */
    @Override
    public final boolean onActionItemClicked(actionmode.SupportActionMode actionMode, MenuItem item) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        actionmode.ActionModeWrapper callbackWrapper = getActionModeWrapper(actionMode);
        Context context = (Context) this.secondary;
        return callback.onActionItemClicked(callbackWrapper,
                new menus.MenuItemWrapper(context, (menuitem.CompatMenuItem) item));
    }

    /**
     * The Menu comes from a cache keyed by the support menu, so onCreateActionMode and
     * onPrepareActionMode receive the same Menu object.
     */
    @Override
    public final boolean onCreateActionMode(actionmode.SupportActionMode actionMode, menus.MenuItemRecord menu) {
        return ((ActionMode.Callback) this.primary).onCreateActionMode(getActionModeWrapper(actionMode), getActionMenu(menu));
    }

    /**
     * Uses the same cached wrappers as onCreateActionMode, so state the callback kept on them is
     * still there.
     */
    @Override
    public final boolean onPrepareActionMode(actionmode.SupportActionMode actionMode, menus.MenuItemRecord menu) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(getActionModeWrapper(actionMode), getActionMenu(menu));
    }

    /**
     * The mode wrapper stays in the list after this call; nothing here removes it.
     */
    @Override
    public final void onDestroyActionMode(actionmode.SupportActionMode actionMode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getActionModeWrapper(actionMode));
    }

    /**
     * Looks up the wrapper for this menu in the map in the fourth slot and creates and stores one
     * on a miss; entries are not removed here.
     */
    public final Menu getActionMenu(menus.MenuItemRecord menuImpl) {
        collection.ArrayMapCompat menuCache = (collection.ArrayMapCompat) this.quaternary;
        Menu menu = (Menu) menuCache.getOrDefault(menuImpl, null);
        if (menu == null) {
            Context context = (Context) this.secondary;
            menus.MenuWrapper wrapper = new menus.MenuWrapper(context, menuImpl);
            menuCache.put(menuImpl, wrapper);
            menu = wrapper;
        }
        return menu;
    }

    /**
     * Searches the wrapper list by identity of the wrapped mode, so an equal but distinct mode
     * object gets its own wrapper; a miss creates and appends a new one.
     */
    public final actionmode.ActionModeWrapper getActionModeWrapper(actionmode.SupportActionMode mode) {
        int count = ((ArrayList) this.tertiary).size();
        for (int i = 0; i < count; i++) {
            actionmode.ActionModeWrapper wrapper = (actionmode.ActionModeWrapper) ((ArrayList) this.tertiary).get(i);
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        actionmode.ActionModeWrapper wrapper = new actionmode.ActionModeWrapper((Context) this.secondary, mode);
        ((ArrayList) this.tertiary).add(wrapper);
        return wrapper;
    }

    @Override
    public final IConnectionStatusProvider.ConnectionStatus getConnectionStatus() {
        // Returns UNKNOWN when the system service is missing; the other outcomes are decided
        // below.
        ConnectivityManager cm = getConnectivityManager((Context) this.primary, (ILogger) this.secondary);
        if (cm == null) {
            return IConnectionStatusProvider.ConnectionStatus.UNKNOWN;
        }

        Context context = (Context) this.primary;
        ILogger logger = (ILogger) this.secondary;
        IConnectionStatusProvider.ConnectionStatus status;
        // Without ACCESS_NETWORK_STATE the result is NO_PERMISSION and the connectivity service is
        // not queried.
        if (!permissions.Permissions.canAccessNetworkState(context)) {
            logger.log(SentryLevel.INFO,
                    "No permission (ACCESS_NETWORK_STATE) to check network status.");
            status = IConnectionStatusProvider.ConnectionStatus.NO_PERMISSION;
        } else {
            try {
                // No active network gives DISCONNECTED; otherwise isConnected() decides between
                // CONNECTED and DISCONNECTED.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork == null) {
                    logger.log(SentryLevel.INFO, "NetworkInfo is null, there's no active network.");
                    status = IConnectionStatusProvider.ConnectionStatus.DISCONNECTED;
                } else {
                    status = activeNetwork.isConnected() ? IConnectionStatusProvider.ConnectionStatus.CONNECTED
                            : IConnectionStatusProvider.ConnectionStatus.DISCONNECTED;
                }
            } catch (Throwable t) {
                // Any Throwable, including a SecurityException from the query, yields UNKNOWN
                // instead of propagating.
                logger.log(SentryLevel.WARNING, "Could not retrieve Connection Status", t);
                status = IConnectionStatusProvider.ConnectionStatus.UNKNOWN;
            }
        }
        return status;
    }

    @Override
    public final String getConnectionType() {
        Context context = (Context) this.primary;
        ILogger logger = (ILogger) this.secondary;

        String type = null;
        ConnectivityManager cm = getConnectivityManager(context, logger);
        if (cm == null) {
            return null;
        }

        if (!permissions.Permissions.canAccessNetworkState(context)) {
            logger.log(SentryLevel.INFO,
                    "No permission (ACCESS_NETWORK_STATE) to check network status.");
        } else {
            try {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork == null) {
                    logger.log(SentryLevel.INFO, "Network is null and cannot check network status");
                    return null;
                }
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities == null) {
                    logger.log(SentryLevel.INFO,
                            "NetworkCapabilities is null and cannot check network type");
                    return null;
                }
                boolean isEthernet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                boolean isWiFi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                boolean isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                // Checks run in fixed priority, so a network reporting both Wi-Fi and cellular
                // transports yields "wifi".
                if (isEthernet) {
                    type = "ethernet";
                } else if (isWiFi) {
                    type = "wifi";
                } else if (isCellular) {
                    type = "cellular";
                }
            } catch (Throwable t) {
                // The error is logged and the method still returns null, the initial value of
                // type.
                logger.log(SentryLevel.ERROR, "Failed to retrieve network info", t);
            }
        }
        return type;
    }

    @Override
    public final boolean addConnectionStatusObserver(final IConnectionStatusProvider.IConnectionStatusObserver listener) {
        // The callback is stored in the map before registering so removeConnectionStatusObserver
        // can find it; the entry stays even when registration fails and false is returned.
        ConnectivityManager.NetworkCallback networkCallback = new io.sentry.android.core.internal.util.ConnectionStatusCallback(this, listener);
        ((Map) this.quaternary).put(listener, networkCallback);

        return registerNetworkCallback((Context) this.primary,
                (ILogger) this.secondary,
                (BuildInfoProvider) this.tertiary,
                networkCallback);
    }

    @Override
    public final void removeConnectionStatusObserver(final IConnectionStatusProvider.IConnectionStatusObserver listener) {
        // Only callbacks this instance created are unregistered; an unknown listener finds nothing
        // in the map and is ignored.
        ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback) ((Map) this.quaternary).remove(listener);
        if (networkCallback != null) {
            Context context = (Context) this.primary;
            ILogger logger = (ILogger) this.secondary;
            ConnectivityManager cm = getConnectivityManager(context, logger);
            if (cm != null) {
                try {
                    cm.unregisterNetworkCallback(networkCallback);
                } catch (Throwable t) {
                    // Unregister failures are logged and not thrown, and the map entry is already
                    // gone at this point.
                    logger.log(SentryLevel.WARNING, "unregisterNetworkCallback failed", t);
                }
            }
        }
    }

    /**
     * Logs at INFO and returns null when the system service is unavailable; each caller treats
     * null as an unknown state.
     */
    public static ConnectivityManager getConnectivityManager(Context context, ILogger logger) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            logger.log(SentryLevel.INFO,
                    "ConnectivityManager is null and cannot check network status");
        }
        return cm;
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances; later calls return the
     * cached one.
     */
    public static synchronized CompositeHandler getInstance() {
        if (instance == null) {
            instance = new CompositeHandler(0);
        }

        return instance;
    }

    /**
     * Registers a network callback with the given context
     *
     * @param context     the Context
     * @param logger      the logger
     * @param buildInfo   the BuildInfoProvider
     * @param callback    the NetworkCallback
     * @return true if register or false otherwise
     */
    public static boolean registerNetworkCallback(
            final Context context,
            final ILogger logger,
            final BuildInfoProvider buildInfo,
            final ConnectivityManager.NetworkCallback callback) {

        // Default network callbacks need API 24, so older devices get false without touching
        // ConnectivityManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            logger.log(SentryLevel.DEBUG, "NetworkCallbacks need Android N+.");
            return false;
        }

        ConnectivityManager cm = getConnectivityManager(context, logger);
        if (cm == null) {
            return false;
        }

        // Without the network state permission registration is not attempted and false is
        // returned.
        if (!permissions.Permissions.canAccessNetworkState(context)) {
            logger.log(SentryLevel.INFO,
                    "No permission (ACCESS_NETWORK_STATE) to check network status.");
            return false;
        }

        // Any Throwable from registration is logged and turned into false.
        try {
            cm.registerDefaultNetworkCallback(callback);
            return true;
        } catch (Throwable t) {
            logger.log(SentryLevel.WARNING, "registerDefaultNetworkCallback failed", t);
            return false;
        }
    }

    /**
     * Fills the slots by code: 4 prepares two buffers and a cue builder for decodeFrames, 13 four
     * empty registries, 14, 10 and 11 default variants for the HMAC, AES-GCM and AES-EAX builders,
     * 5 a list and an empty string, 9 nothing, and any other code an ArrayDeque.
     */
    public CompositeHandler(int i) {
        this.kind = i;

        switch (i) {
            case 4 -> {
                this.primary = new ParsableBuffer();
                this.secondary = new ParsableBuffer();
                // The fourth slot stays null for kind 4; decodeFrames creates its Inflater on the
                // first compressed sample.
                this.tertiary = new CueBuilder(0);
            }
            case 5 -> {
                this.secondary = null;
                this.tertiary = new ArrayList<>();
                this.quaternary = null;
                this.primary = "";
            }
            case 13 -> {
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                this.tertiary = new HashMap<>();
                this.quaternary = new HashMap<>();
            }
            case 14 -> {
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                // Builders start with a default variant but no sizes, so their build methods throw
                // until the size setters have run.
                this.quaternary = mac.HmacVariant.DEFAULT;
            }
            case 10 -> {
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = aead.AesGcmVariant.DEFAULT;
            }
            case 11 -> {
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = aead.AesEaxVariant.DEFAULT;
            }
            case 9 -> {
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = null;
            }
            default -> {
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = new ArrayDeque<>();
            }
        }
    }

    public CompositeHandler(String samplerClass, String[] strategy, String groupId,
            plugins.StateStorage stateStorage) {
        // Note the order: the group id goes to the fourth slot and the state storage to the third.
        this.kind = 22;
        this.primary = samplerClass;
        this.secondary = strategy;
        this.quaternary = groupId;
        this.tertiary = stateStorage;
    }

    /**
     * Kind 6 starts with dispatchers for no period; updateMediaPeriodInfo replaces them as events
     * with other windows or periods arrive.
     */
    public CompositeHandler(exosource.SourceHolder sourceHolder) {
        this.kind = 6;
        this.quaternary = sourceHolder;
        this.secondary = sourceHolder.createEventDispatcher(null);
        this.tertiary = sourceHolder.createDrmEventDispatcher(null);
        this.primary = null;
    }

    /**
     * Kind 3 starts its DRM dispatcher at window 0 with no period, sharing the composite's
     * listener list; the child source in the first slot is passed to every resolve call.
     */
    public CompositeHandler(mediasource.CompositeSource compositeSource, mediasource.ChildSource childSource) {
        this.kind = 3;
        this.quaternary = compositeSource;
        this.secondary = compositeSource.createEventDispatcher(null);
        this.tertiary = new sessions.DrmEventDispatcher(compositeSource.drmEventDispatcher.listeners, 0, null);
        this.primary = childSource;
    }

    /**
     * Adds a key parser to the map in the fourth slot, keyed by serialization class and object
     * identifier; registering an equal parser again is a no-op, while a different one under the
     * same key throws.
     */
    public final void registerKeyParser(com.google.crypto.tink.internal.KeyParser parser) throws GeneralSecurityException {
        ParserIndex type = new ParserIndex(parser.serializationClass, parser.objectIdentifier);
        Map store = (Map) this.quaternary;

        if (store.containsKey(type)) {
            com.google.crypto.tink.internal.KeyParser existingParser = (com.google.crypto.tink.internal.KeyParser) store.get(type);
            // Equality is checked in both directions, so an asymmetric equals cannot let a
            // different parser replace the stored one.
            if (!existingParser.equals(parser) || !parser.equals(existingParser)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + type);
            }
        } else {
            store.put(type, parser);
        }
    }

    /**
     * Same rule as registerKeyParser, for parameters parsers stored in the second slot.
     */
    public final void registerParser(com.google.crypto.tink.internal.ParametersParser parser) throws GeneralSecurityException {
        ParserIndex type = new ParserIndex(parser.serializationClass, parser.objectIdentifier);
        Map store = (Map) this.secondary;

        if (store.containsKey(type)) {
            com.google.crypto.tink.internal.ParametersParser existingParser = (com.google.crypto.tink.internal.ParametersParser) store.get(type);
            if (!existingParser.equals(parser) || !parser.equals(existingParser)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + type);
            }
        } else {
            store.put(type, parser);
        }
    }

    /**
     * Same rule, for key serializers keyed by object class and serialization class in the third
     * slot.
     */
    public final void registerKeySerializer(com.google.crypto.tink.internal.KeySerializer serializer) throws GeneralSecurityException {
        SerializerIndex type = new SerializerIndex(serializer.objectClass, serializer.serializationClass);
        Map store = (Map) this.tertiary;

        if (store.containsKey(type)) {
            com.google.crypto.tink.internal.KeySerializer existingSerializer = (com.google.crypto.tink.internal.KeySerializer) store.get(type);
            if (!existingSerializer.equals(serializer) || !serializer.equals(existingSerializer)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + type);
            }
        } else {
            store.put(type, serializer);
        }
    }

    /**
     * Same rule, for parameters serializers in the first slot.
     */
    public final void registerSerializer(com.google.crypto.tink.internal.ParametersSerializer serializer) throws GeneralSecurityException {
        SerializerIndex type = new SerializerIndex(serializer.objectClass, serializer.serializationClass);
        Map store = (Map) this.primary;

        if (store.containsKey(type)) {
            com.google.crypto.tink.internal.ParametersSerializer existingSerializer = (com.google.crypto.tink.internal.ParametersSerializer) store.get(type);
            if (!existingSerializer.equals(serializer) || !serializer.equals(existingSerializer)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + type);
            }
        } else {
            store.put(type, serializer);
        }
    }

    public final void setKeySize(int keySizeBytes) throws InvalidAlgorithmParameterException {
        // Only AES key sizes of 16, 24 or 32 bytes pass; for example 20 throws and leaves the
        // previous value in place.
        if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(keySizeBytes)));
        }
        this.primary = keySizeBytes;
    }

    /**
     * Same check as setKeySize, writing the same slot.
     */
    public final void setAesKeySize(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(keySizeBytes)));
        }
        this.primary = keySizeBytes;
    }

    /**
     * Stores any size without checking; buildHmacParameters later rejects values below 16.
     */
    public final void setDefaultKeySize(int keySizeBytes) {
        this.primary = keySizeBytes;
    }

    public final void setIvSize(int ivSizeBytes) throws GeneralSecurityException {
        // Only 12- or 16-byte IVs pass; any other value throws and leaves the slot unchanged.
        if (ivSizeBytes != 12 && ivSizeBytes != 16) {
            throw new GeneralSecurityException(String.format(
                    "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    Integer.valueOf(ivSizeBytes)));
        }
        this.secondary = ivSizeBytes;
    }

    /**
     * Fixes the tag size at 16 bytes in the third slot, where buildAesEaxParameters reads it.
     */
    public final void setDefaultEaxTagSize() {
        this.tertiary = 16;
    }

    /**
     * Sets the IV size to 12 bytes in the second slot.
     */
    public final void setDefaultIvSize() {
        this.secondary = 12;
    }

    /**
     * Fixes the tag size at 16 bytes in the third slot, where buildAesGcmParameters reads it.
     */
    public final void setDefaultTagSize() {
        this.tertiary = 16;
    }

    /**
     * Writes the second slot without checks, the slot buildHmacParameters reads as the tag size
     * and validates there.
     */
    public final void setTagSize(int tagSizeBytes) {
        this.secondary = tagSizeBytes;
    }

    /**
     * Applies styled attributes to the ImageView in the first slot: a fallback drawable from index
     * 1 when the view has none, then a tint list from index 2 and a tint mode from index 3.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        android.support.v4.media.session.TintTypedArray attributes = android.support.v4.media.session.TintTypedArray.obtainStyledAttributes(
                ((ImageView) this.primary).getContext(), attrs, styleable.StyleableAttrs.imageView, defStyleAttr);
        try {
            Drawable d = ((ImageView) this.primary).getDrawable();
            if (d == null) {
                // -1 is the not-set marker, so a missing attribute leaves the view without a
                // drawable.
                int resId = attributes.getResourceId(1, -1);
                if (resId != -1) {
                    d = resources.DrawableResources.getDrawable(((ImageView) this.primary).getContext(), resId);
                    if (d != null) {
                        ((ImageView) this.primary).setImageDrawable(d);
                    }
                }
            }
            if (d != null) {
                int sdkLevel = DrawableHelper.sdkLevel;
            }
            if (attributes.hasValue(2)) {
                compat.ImageTintCompat.setImageTintList((ImageView) this.primary, attributes.getColorStateList(2));
            }
            if (attributes.hasValue(3)) {
                compat.ImageTintCompat.setImageTintMode((ImageView) this.primary,
                        DrawableHelper.parseTintMode(attributes.getInt(3, -1), null));
            }
        } finally {
            // The typed array is recycled in finally, so it is released even when a lookup throws.
            attributes.recycle();
        }
    }

    public final void setImageResourceId(int resId) {
        // Id 0 clears the drawable; in both branches the current tint is reapplied afterwards.
        if (resId != 0) {
            Drawable drawable = resources.DrawableResources.getDrawable(((ImageView) this.primary).getContext(), resId);
            if (drawable != null) {
                int sdkLevel = DrawableHelper.sdkLevel;
            }
            ((ImageView) this.primary).setImageDrawable(drawable);
        } else {
            ((ImageView) this.primary).setImageDrawable(null);
        }
        applyImageTint();
    }

    public final void setImageTintList(ColorStateList tint) {
        // Tint set through this method lives in the third slot, created on first use; hasTintList
        // marks it as set even when the list is null.
        if (((TintState) this.tertiary) == null) {
            this.tertiary = new TintState(0);
        }
        TintState tintInfo = (TintState) this.tertiary;
        tintInfo.tintList = tint;
        tintInfo.hasTintList = true;
        applyImageTint();
    }

    public final void setImageTintMode(PorterDuff.Mode tintMode) {
        // Shares the third-slot holder with setImageTintList, so list and mode set separately
        // combine into one tint.
        if (((TintState) this.tertiary) == null) {
            this.tertiary = new TintState(0);
        }
        TintState tintInfo = (TintState) this.tertiary;
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;
        applyImageTint();
    }

    /**
     * Picks the tint for the current drawable: with an internal tint in the second slot, a tint
     * set on the view wins if it has a list or mode; otherwise the third slot's tint is used,
     * falling back to the internal one.
     */
    public final void applyImageTint() {
        Drawable d = ((ImageView) this.primary).getDrawable();
        if (d != null) {
            int sdkLevel = DrawableHelper.sdkLevel;
        }
        if (d != null) {
            TintState internalTint = (TintState) this.secondary;
            boolean viewTintApplied = false;
            if (internalTint != null) {
                // the tint set on the view itself takes precedence over the internal one
                if (((TintState) this.quaternary) == null) {
                    // The view tint holder is reused and cleared before each read, so values from
                    // an earlier call cannot carry over.
                    this.quaternary = new TintState(0);
                }
                TintState viewTint = (TintState) this.quaternary;
                viewTint.tintList = null;
                viewTint.hasTintList = false;
                viewTint.tintMode = null;
                viewTint.hasTintMode = false;
                ColorStateList tintList = compat.ImageTintCompat.getImageTintList((ImageView) this.primary);
                if (tintList != null) {
                    viewTint.hasTintList = true;
                    viewTint.tintList = tintList;
                }
                PorterDuff.Mode mode = compat.ImageTintCompat.getImageTintMode((ImageView) this.primary);
                if (mode != null) {
                    viewTint.hasTintMode = true;
                    viewTint.tintMode = mode;
                }
                if (viewTint.hasTintList || viewTint.hasTintMode) {
                    widget.DrawableTinter.applyTint(d, viewTint, ((ImageView) this.primary).getDrawableState());
                    viewTintApplied = true;
                }
                // Returns after applying the view tint so neither stored tint overrides it.
                if (viewTintApplied) return;
            }

            if (((TintState) this.tertiary) != null) {
                widget.DrawableTinter.applyTint(d, (TintState) this.tertiary, ((ImageView) this.primary).getDrawableState());
            } else if (((TintState) this.secondary) != null) {
                widget.DrawableTinter.applyTint(d, (TintState) this.secondary, ((ImageView) this.primary).getDrawableState());
            }
        }
    }

    public final void setMessageHandler(messaging.MessageHandler handler) {
        // With a task queue in the fourth slot the handler is registered together with it;
        // otherwise the plain registration is used.
        TaskQueue codec = (TaskQueue) this.quaternary;
        handlers.HandlerAdapter messageHandler = null;
        if (codec != null) {
            messaging.Messenger messenger = (messaging.Messenger) this.secondary;
            String key = (String) this.primary;
            // A non-null handler is wrapped with this channel before registration; a null handler
            // passes null to the messenger under the same name.
            if (handler != null) {
                messageHandler = new handlers.HandlerAdapter(this, handler);
            }
            messenger.setHandlerWithQueue(key, messageHandler, codec);
        } else {
            messaging.Messenger messenger = (messaging.Messenger) this.secondary;
            String key = (String) this.primary;
            if (handler != null) {
                messageHandler = new handlers.HandlerAdapter(this, handler);
            }
            messenger.setHandler(key, messageHandler);
        }
    }

    /**
     * Validates the parameters and both key materials, matches each key's size, and requires an ID
     * exactly when the parameters demand one before choosing the output prefix from the variant.
     */
    public final aeadkeys.CtrHmacKey buildAesCtrHmacAead() throws GeneralSecurityException {
        aeadkeys.CtrHmacParameters parameters = (aeadkeys.CtrHmacParameters) this.primary;
        bytes.Bytes outputPrefix;
        if (parameters == null)
            throw new GeneralSecurityException("Cannot build without parameters");

        keys.SecretBytesWrapper aesKeyBytes = (keys.SecretBytesWrapper) this.secondary;
        keys.SecretBytesWrapper hmacKeyBytes = (keys.SecretBytesWrapper) this.tertiary;
        if (aesKeyBytes == null || hmacKeyBytes == null)
            throw new GeneralSecurityException("Cannot build without key material");

        // The byte counts must match exactly; for example 16-byte parameters with a 32-byte AES
        // key throw.
        if (parameters.aesKeySizeBytes != aesKeyBytes.size())
            throw new GeneralSecurityException("AES key size mismatch");
        if (parameters.hmacKeySizeBytes != hmacKeyBytes.size())
            throw new GeneralSecurityException("HMAC key size mismatch");

        if (parameters.hasIdRequirement() && this.quaternary == null)
            throw new GeneralSecurityException(
                    "Cannot create key without ID requirement with parameters with ID requirement");
        if (!parameters.hasIdRequirement() && this.quaternary != null)
            throw new GeneralSecurityException(
                    "Cannot create key with ID requirement with parameters without ID requirement");

        // NO_PREFIX uses the empty prefix; CRUNCHY and TINK derive a prefix from the ID in the
        // fourth slot.
        if (parameters.variant == aead.AesCtrHmacAeadVariant.NO_PREFIX) {
            outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.EMPTY_PREFIX;
        } else if (parameters.variant == aead.AesCtrHmacAeadVariant.CRUNCHY) {
            outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.getLegacyOutputPrefix((Integer) this.quaternary);
        } else if (parameters.variant == aead.AesCtrHmacAeadVariant.TINK) {
            outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.getTinkOutputPrefix((Integer) this.quaternary);
        } else {
            throw new IllegalStateException(
                    "Unknown AesCtrHmacAeadParameters.Variant: " + (parameters.variant));
        }
        return new aeadkeys.CtrHmacKey(parameters, aesKeyBytes, hmacKeyBytes, outputPrefix,
                (Integer) this.quaternary);
    }

    public final aeadkeys.EaxParameters buildAesEaxParameters() throws GeneralSecurityException {
        // All four values must be set before building, or the first missing one is named in the
        // exception.
        Integer keySizeBytes = (Integer) this.primary;
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (((aead.AesEaxVariant) this.quaternary) == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (((Integer) this.secondary) == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (((Integer) this.tertiary) == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new aeadkeys.EaxParameters(keySizeBytes, (Integer) this.secondary,
                (Integer) this.tertiary, (aead.AesEaxVariant) this.quaternary);
    }

    public final aeadkeys.GcmParameters buildAesGcmParameters() throws GeneralSecurityException {
        // Checks key size, IV size, variant and tag size in that order, throwing for the first one
        // missing.
        Integer keySizeBytes = (Integer) this.primary;
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (((Integer) this.secondary) == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (((aead.AesGcmVariant) this.quaternary) == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (((Integer) this.tertiary) == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new aeadkeys.GcmParameters(keySizeBytes, (Integer) this.secondary,
                (Integer) this.tertiary, (aead.AesGcmVariant) this.quaternary);
    }

    /**
     * Checks that all four values are set, then a key of at least 16 bytes and a tag of at least
     * 10 bytes that does not exceed the hash output size.
     */
    public final mac.HmacParameters buildHmacParameters() throws GeneralSecurityException {
        Integer keySizeBytes = (Integer) this.primary;
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (((Integer) this.secondary) == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (((mac.HashType) this.tertiary) == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (((mac.HmacVariant) this.quaternary) == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        if (keySizeBytes.intValue() < 16) {
            throw new InvalidAlgorithmParameterException(String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes", (Integer) this.primary));
        }
        int cryptographicTagSizeBytes = (Integer) this.secondary;
        mac.HashType hashType = (mac.HashType) this.tertiary;
        if (cryptographicTagSizeBytes < 10) {
            throw new GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; must be at least 10 bytes",
                            Integer.valueOf(cryptographicTagSizeBytes)));
        }
        // The upper bound is the digest length of each hash; for example SHA256 accepts a 32-byte
        // tag but throws for 33, and SHA1 throws for 21.
        if (hashType == mac.HashType.SHA1) {
            if (cryptographicTagSizeBytes > 20) {
                throw new GeneralSecurityException(String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        Integer.valueOf(cryptographicTagSizeBytes)));
            }
        } else if (hashType == mac.HashType.SHA224) {
            if (cryptographicTagSizeBytes > 28) {
                throw new GeneralSecurityException(String.format(
                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        Integer.valueOf(cryptographicTagSizeBytes)));
            }
        } else if (hashType == mac.HashType.SHA256) {
            if (cryptographicTagSizeBytes > 32) {
                throw new GeneralSecurityException(String.format(
                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        Integer.valueOf(cryptographicTagSizeBytes)));
            }
        } else if (hashType == mac.HashType.SHA384) {
            if (cryptographicTagSizeBytes > 48) {
                throw new GeneralSecurityException(String.format(
                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        Integer.valueOf(cryptographicTagSizeBytes)));
            }
        } else if (hashType == mac.HashType.SHA512) {
            if (cryptographicTagSizeBytes > 64) {
                throw new GeneralSecurityException(String.format(
                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        Integer.valueOf(cryptographicTagSizeBytes)));
            }
        } else {
            // Any other hash type is rejected.
            throw new GeneralSecurityException(
                    "unknown hash type; must be SHA256, SHA384 or SHA512");
        }
        return new mac.HmacParameters((Integer) this.primary,
                (Integer) this.secondary, (mac.HmacVariant) this.quaternary, (mac.HashType) this.tertiary);
    }

    /**
     * Forwards to the accessibility bridge in the second slot, the role set up by the kind 19
     * constructor.
     */
    public final void dispatchSemanticsAction(int nodeId, io.flutter.view.AccessibilityAction action) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(nodeId, action);
    }

    /**
     * Same as the two-argument form, with serializable arguments passed through.
     */
    public final void dispatchSemanticsAction(int nodeId, io.flutter.view.AccessibilityAction action, Serializable args) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(nodeId, action, args);
    }

    @Override
    public final void onDrmSessionStateChanged(int windowSequenceNumber, exosource.MediaPeriodKey mediaPeriodId) {
        // Refreshes the DRM dispatcher for this window and period before reporting the state
        // change.
        updateMediaPeriodInfo(windowSequenceNumber, mediaPeriodId);
        ((exodrm.DrmDispatcher) this.tertiary).drmSessionStateChanged();
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final subtitle.ParsedSubtitle parseToResult(byte[] data, int offset, int length) {
        // Delegates to ParserSupport.parseAll with this decoder and the given byte range.
        return parsing.ParserSupport.parseAll(this, data, offset, length);
    }

    @Override
    public final Object fetchAccountData(IBinder iBinder) throws RemoteException, IOException, api.ApiException {
        // Account, scope, extras and context come from the slots filled for this service call.
        Account account = (Account) this.secondary;
        String scope = (String) this.primary;
        Bundle extras = (Bundle) this.tertiary;
        Context context = (Context) this.quaternary;
        String[] accountKeys = accounts.AccountData.accountKeys;
        Bundle accountDataResponse2 = zze.zzb(iBinder).zze(account, scope, extras);
        // A null reply from the service becomes an IOException, so callers never parse a missing
        // result.
        if (accountDataResponse2 == null) {
            throw new IOException("Service call returned null");
        }
        return accounts.AccountData.parseResult(context, accountDataResponse2);
    }

    public CompositeHandler(dart.DartRunner dartExecutor, PackageManager packageManager) {
        // Kind 21 stores the method handler in the fourth slot and the package manager in the
        // second, and installs the handler on the processtext channel kept in the first slot.
        this.kind = 21;
        plugins.DeferredComponentChannel pm = new plugins.DeferredComponentChannel(this, 7);
        this.quaternary = pm;
        this.secondary = packageManager;
        messaging.Channel processTextChannel = new messaging.Channel(dartExecutor, "flutter/processtext",
                messaging.DefaultMethodCodec.INSTANCE, null);
        this.primary = processTextChannel;
        processTextChannel.setCallHandler(pm);
    }

    public CompositeHandler(Context context, ActionMode.Callback callback) {
        // Kind 1 starts with an empty wrapper list and an empty menu cache, both filled lazily by
        // the action-mode callbacks.
        this.kind = 1;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList<>();
        this.quaternary = new collection.ArrayMapCompat();
    }

    public CompositeHandler(Context context, ILogger logger, BuildInfoProvider buildInfoProvider) {
        this.kind = 28;
        // Prefers the application context so the long-lived observer map does not hold a
        // shorter-lived context; the given context is used when getApplicationContext returns
        // null.
        Context applicationContext = context.getApplicationContext();
        this.primary = applicationContext != null ? applicationContext : context;
        this.secondary = logger;
        this.tertiary = buildInfoProvider;
        this.quaternary = new HashMap<>();
    }

    public CompositeHandler(dart.DartRunner dartExecutor) {
        // Kind 20 keeps the deferred component channel in the first slot, its handler in the
        // fourth and an empty map in the third.
        this.kind = 20;
        plugins.DeferredComponentChannel dcm = new plugins.DeferredComponentChannel(this, 1);
        this.quaternary = dcm;
        messaging.Channel deferredComponentChannel = new messaging.Channel(dartExecutor,
                "flutter/deferredcomponent", messaging.DefaultMethodCodec.INSTANCE, null);
        this.primary = deferredComponentChannel;
        deferredComponentChannel.setCallHandler(dcm);
        injection.Injector.instance();
        this.secondary = null;
        this.tertiary = new HashMap<>();
    }

    public CompositeHandler(dart.DartRunner dartExecutor, FlutterJNI accessibilityBridge) {
        this.kind = 19;
        keys.SecretBytesWrapper dvm = new keys.SecretBytesWrapper(this, 22);
        this.quaternary = dvm;
        // Builds a nested channel instance for accessibility messages and installs the handler
        // from the fourth slot on it.
        CompositeHandler channel = new CompositeHandler(dartExecutor, "flutter/accessibility",
                messaging.DefaultMessageCodec.INSTANCE);
        this.primary = channel;
        channel.setMessageHandler(dvm);
        this.secondary = accessibilityBridge;
    }

    public CompositeHandler(templates.GcmTemplate template) {
        // Delegates to the int constructor, so the template argument is not stored.
        this(10);
    }

    public CompositeHandler(Object channel) {
        // Delegates to the int constructor with code 9, leaving every slot null; the argument is
        // not stored.
        this(9);
    }

    public CompositeHandler(messaging.Messenger messenger, String name, messaging.MessageCodec codec) {
        // Channel with no task queue, so setMessageHandler takes the plain registration path.
        this(23, name, messenger, codec, null);
    }

    public CompositeHandler(PreferenceStore store, String saveKey) {
        this.kind = 8;
        this.quaternary = store;
        // An empty save key is rejected; the empty Bundle in the second slot is what loadBundle
        // returns until something is saved.
        Preconditions.checkNotEmpty(saveKey);
        this.primary = saveKey;
        this.secondary = new Bundle();
    }

    public CompositeHandler(HmacTemplate template) {
        // Delegates to the int constructor, so the template argument is not stored.
        this(14);
    }

    public CompositeHandler(RecaptchaAction recaptchaAction, FirebaseAuth firebaseAuth,
            String tenantId, authflow.TokenContinuation detailsClient) {
        // Kind 16 is the first-attempt step in then(): action, auth instance, tenant and the next
        // continuation.
        this.kind = 16;
        this.secondary = recaptchaAction;
        this.tertiary = firebaseAuth;
        this.primary = tenantId;
        this.quaternary = detailsClient;
    }

    public CompositeHandler(sessions.RecaptchaHelper recaptchaHelper, Continuation onCompleteContinuation,
            RecaptchaAction recaptchaAction, String tenantId) {
        // Kind 17 is the retry step in then(), holding the helper to fetch a new token with.
        this.kind = 17;
        this.primary = tenantId;
        this.secondary = recaptchaHelper;
        this.tertiary = recaptchaAction;
        this.quaternary = onCompleteContinuation;
    }

    public CompositeHandler(EaxTemplate template) {
        // Delegates to the int constructor, so the template argument is not stored.
        this(11);
    }

    public CompositeHandler(SerializationRegistry pluginRegistry) {
        this.kind = 13;
        // Copies the four maps, so registrations made through this instance do not change the
        // source registry.
        this.primary = new HashMap<>(pluginRegistry.parametersSerializers);
        this.secondary = new HashMap<>(pluginRegistry.parametersParsers);
        this.tertiary = new HashMap<>(pluginRegistry.keySerializers);
        this.quaternary = new HashMap<>(pluginRegistry.keyParsers);
    }

    public final void sendMessage(Object message, messaging.Reply reply) {
        messaging.ReplyAdapter replyAdapter;
        messaging.Messenger messenger = (messaging.Messenger) this.secondary;
        String key = (String) this.primary;
        messaging.MessageCodec codec = (messaging.MessageCodec) this.tertiary;
        // A null reply sends without a response handler; otherwise the reply is wrapped with this
        // channel so it can decode the answer.
        if (reply == null) {
            replyAdapter = null;
        } else {
            replyAdapter = new messaging.ReplyAdapter(this, reply);
        }
        // The message is encoded with the codec in the third slot before being sent under the
        // channel name.
        messenger.send(key, codec.encode(message), replyAdapter);
    }

    /**
     * No-op: nothing happens on attach.
     */
    @Override
    public final void onAttached() {}

    public final boolean hasNetworkStatePermission(Context context) {
        // The permission is checked once and cached in the third slot; a missing permission is
        // logged at debug level on every call when that level is enabled.
        Boolean b2 = (Boolean) this.tertiary;
        if (b2 == null) {
            this.tertiary = Boolean.valueOf(
                    context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) this.tertiary)
                && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.tertiary).booleanValue();
    }

    public final boolean hasWakeLockPermission(Context context) {
        // Same caching pattern as the network check, using the second slot for WAKE_LOCK.
        Boolean b2 = (Boolean) this.secondary;
        if (b2 == null) {
            this.secondary = Boolean.valueOf(
                    context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) this.secondary)
                && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.secondary).booleanValue();
    }

    /**
     * Decodes one sample of subtitle sections into bitmap cues: the buffer is reset to the sample,
     * inflated first when compressed, then read as sections of a 1-byte type and 2-byte length
     * that fill the cue builder until an end section turns them into a cue.
     */
    @Override
    public final void decodeFrames(byte[] buffer, int offset, final int size, options.OutputOptions format,
            mediautil.Consumer callback) {
        ((ParsableBuffer) this.primary).reset(buffer, offset + size);
        ((ParsableBuffer) this.primary).setPosition(offset);

        ParsableBuffer input = (ParsableBuffer) this.primary;
        if (input.limit - input.position > 0 && (input.data[input.position] & 0xFF) == 120) {
            // a leading 0x78 byte marks zlib-compressed input, which is inflated first
            if ((Inflater) this.quaternary == null) {
                this.quaternary = new Inflater();
            }

            ParsableBuffer parsableByteArray = (ParsableBuffer) this.secondary;
            Inflater inflater = (Inflater) this.quaternary;
            int sdkLevel = mediautil.MediaUtil.sdkLevel;
            int inputSize = input.limit - input.position;
            boolean decompressSuccess = false;

            if (inputSize > 0) {
                // The output buffer is grown when smaller than the input, to twice the input size;
                // for example 100 compressed bytes into a 64-byte buffer request 200 bytes.
                if (parsableByteArray.data.length < inputSize) {
                    parsableByteArray.ensureCapacity(inputSize * 2);
                }
                if (inflater == null) {
                    inflater = new Inflater();
                }
                inflater.setInput(input.data, input.position, input.limit - input.position);

                int outputSize = 0;
                try {
                    while (true) {
                        outputSize += inflater.inflate(parsableByteArray.data, outputSize,
                                parsableByteArray.data.length - outputSize);
                        if (inflater.finished()) {
                            parsableByteArray.setLimit(outputSize);
                            decompressSuccess = true;
                            break;
                        }
                        // Stops without success when the stream needs a dictionary or runs out of
                        // input, so the original bytes are then parsed as they stand.
                        if (inflater.needsDictionary() || inflater.needsInput()) {
                            break;
                        }
                        // A full output buffer is doubled before the next inflate call, so long
                        // streams keep fitting.
                        if (outputSize == parsableByteArray.data.length) {
                            parsableByteArray.ensureCapacity(parsableByteArray.data.length * 2);
                        }
                    }
                } catch (DataFormatException ignored) {
                } finally {
                    // A corrupt stream is ignored in the same way; reset() lets the same Inflater
                    // serve the next sample.
                    inflater.reset();
                }
            }

            if (decompressSuccess) {
                ParsableBuffer inflated = (ParsableBuffer) this.secondary;
                // On success the input buffer is switched to the inflated bytes and their length.
                input.reset(inflated.data, inflated.limit);
            }
        }

        ((CueBuilder) this.tertiary).reset();
        // The builder was reset above, so nothing from an earlier sample leaks into these cues.
        ArrayList<TextCue> list = new ArrayList<>();
        while (true) {
            ParsableBuffer sections = (ParsableBuffer) this.primary;
            int limit = sections.limit;
            // Fewer than 3 bytes cannot hold a section header, so the remainder is ignored.
            if (limit - sections.position < 3) {
                break;
            }
            CueBuilder cueBuilder = (CueBuilder) this.tertiary;
            int sectionType = sections.readUnsignedByte();
            int sectionLength = sections.readUnsignedShort();
            int nextSectionPosition = sections.position + sectionLength;
            TextCue cue;
            // A section whose declared length runs past the end discards the rest of the sample.
            if (nextSectionPosition > limit) {
                sections.setPosition(limit);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        // The palette payload is 2 header bytes then 5-byte entries, so the length
                        // must be 2 modulo 5; for example 12 gives 2 entries, while 13 skips the
                        // section.
                        case 20: {
                            // palette definition
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            sections.skipBytes(2);
                            int[] palette = cueBuilder.palette;
                            // Clearing makes every index not redefined by this section transparent
                            // black.
                            Arrays.fill(palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int i = 0; i < entryCount; i++) {
                                int index = sections.readUnsignedByte();
                                int luma = sections.readUnsignedByte();
                                int cr = sections.readUnsignedByte();
                                int cb = sections.readUnsignedByte();
                                int alpha = sections.readUnsignedByte();
                                double y = luma;
                                double crOffset = cr - 128;
                                double cbOffset = cb - 128;
                                // Converts each YCbCr entry to ARGB and clamps each channel to 0
                                // to 255; for example Y 128, Cr 128, Cb 128 and alpha 255 give
                                // 0xFF808080.
                                palette[index] = mediautil.MediaUtil.constrainValue((int) (1.402 * crOffset + y), 0, 255) << 16
                                        | alpha << 24
                                        | mediautil.MediaUtil.constrainValue((int) (y - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                                        | mediautil.MediaUtil.constrainValue((int) (cbOffset * 1.772 + y), 0, 255);
                            }
                            cueBuilder.paletteSet = true;
                            break;
                        }
                        case 21: {
                            // bitmap data
                            if (sectionLength < 4) {
                                break;
                            }
                            // After 3 skipped bytes the top bit of the next byte marks a fragment
                            // that carries the total length, width and height.
                            sections.skipBytes(3);
                            boolean isBaseSection = (0x80 & sections.readUnsignedByte()) != 0;
                            sectionLength -= 4;
                            Object bitmapData = cueBuilder.bitmapData;
                            if (isBaseSection) {
                                if (sectionLength < 7) {
                                    break;
                                }
                                // The total covers the 4 bytes of width and height read next, so
                                // the pixel buffer is sized to total minus 4; for example a total
                                // of 1004 gives 1000 bytes.
                                int totalLength = sections.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                cueBuilder.bitmapWidth = sections.readUnsignedShort();
                                cueBuilder.bitmapHeight = sections.readUnsignedShort();
                                ((ParsableBuffer) bitmapData).resetLimit(totalLength - 4);
                                sectionLength -= 7;
                            }
                            ParsableBuffer bitmapBuffer = (ParsableBuffer) bitmapData;
                            int position = bitmapBuffer.position;
                            int bitmapLimit = bitmapBuffer.limit;
                            if (position < bitmapLimit && sectionLength > 0) {
                                // Copies only what still fits, so a fragment longer than the
                                // remaining space is truncated and the position marks how much
                                // arrived.
                                int bytesToRead = Math.min(sectionLength, bitmapLimit - position);
                                sections.readBytes(bitmapBuffer.data, position, bytesToRead);
                                bitmapBuffer.setPosition(position + bytesToRead);
                            }
                            break;
                        }
                        // The composition section must hold at least 19 bytes: plane size, 11
                        // skipped bytes, then the bitmap position.
                        case 22: {
                            // presentation composition
                            if (sectionLength < 19) {
                                break;
                            }
                            cueBuilder.planeWidth = sections.readUnsignedShort();
                            cueBuilder.planeHeight = sections.readUnsignedShort();
                            sections.skipBytes(11);
                            cueBuilder.bitmapX = sections.readUnsignedShort();
                            cueBuilder.bitmapY = sections.readUnsignedShort();
                            break;
                        }
                        default:
                            break;
                    }
                    // Sections other than the end section never produce a cue by themselves.
                    cue = null;
                } else {
                    // end of display set: build the cue from the collected sections
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0
                            && cueBuilder.bitmapWidth != 0 && cueBuilder.bitmapHeight != 0) {
                        ParsableBuffer bitmapData = (ParsableBuffer) cueBuilder.bitmapData;
                        int bitmapLimit = bitmapData.limit;
                        // A cue is built only when every bitmap byte arrived and a palette was
                        // seen; partial data yields no cue but the builder is still reset.
                        if (bitmapLimit != 0 && bitmapData.position == bitmapLimit && cueBuilder.paletteSet) {
                            bitmapData.setPosition(0);
                            int pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight;
                            int[] argbBitmapData = new int[pixelCount];
                            int pixelIndex = 0;
                            // Run-length decode: a non-zero byte is one pixel of that palette
                            // entry; after a zero byte a flag byte follows, for example 00 85 07
                            // fills 5 pixels with palette entry 7.
                            while (pixelIndex < pixelCount) {
                                int colorIndex = bitmapData.readUnsignedByte();
                                int[] palette = cueBuilder.palette;
                                int nextIndex;
                                if (colorIndex != 0) {
                                    nextIndex = pixelIndex + 1;
                                    argbBitmapData[pixelIndex] = palette[colorIndex];
                                } else {
                                    int switchBits = bitmapData.readUnsignedByte();
                                    if (switchBits == 0) {
                                        // A zero flag byte writes nothing and does not advance the
                                        // pixel index.
                                        continue;
                                    }
                                    // Bit 0x40 selects a 14-bit run length spread over two bytes
                                    // instead of 6 bits, and bit 0x80 reads an explicit colour
                                    // index instead of using entry 0.
                                    int runLength = (switchBits & 0x40) == 0
                                            ? switchBits & 0x3f
                                            : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                    int color = (switchBits & 0x80) == 0 ? palette[0] : palette[bitmapData.readUnsignedByte()];
                                    nextIndex = runLength + pixelIndex;
                                    Arrays.fill(argbBitmapData, pixelIndex, nextIndex, color);
                                }
                                pixelIndex = nextIndex;
                            }
                            Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, cueBuilder.bitmapWidth,
                                    cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888);
                            float bitmapX = cueBuilder.bitmapX;
                            float planeWidth = cueBuilder.planeWidth;
                            float bitmapY = cueBuilder.bitmapY;
                            float planeHeight = cueBuilder.planeHeight;
                            // Position and size are fractions of the plane; for example a 960-wide
                            // bitmap at x 480 on a 1920-wide plane gives position 0.25 and width
                            // 0.5.
                            float sizeX = cueBuilder.bitmapWidth / planeWidth;
                            float sizeY = cueBuilder.bitmapHeight / planeHeight;
                            cue = new TextCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0,
                                    bitmapX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38F, sizeX, sizeY, false,
                                    -16777216, Integer.MIN_VALUE, 0.0F);
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                    // The builder is reset after every end section whether or not a cue was
                    // produced.
                    cueBuilder.reset();
                }
                // Jumps to the declared section end whatever the handler consumed, keeping the
                // reader aligned on the next header.
                sections.setPosition(nextSectionPosition);
            }
            if (cue != null) {
                list.add(cue);
            }
        }

        // All cues of the sample go to the callback in one batch, possibly empty.
        callback.accept(new subtitle.TimedCues(list, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            // Kind 16 runs after the first attempt: success is passed on, one kind of failure
            // triggers a new token and a retry, and other failures propagate.
            case 16: {
                RecaptchaAction recaptchaAction = (RecaptchaAction) this.secondary;
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.tertiary;
                String tenantId = (String) this.primary;
                Continuation nextContinuation = (Continuation) this.quaternary;
                Task result;
                if (task.isSuccessful()) {
                    // The successful result is rewrapped in a completed task.
                    result = Tasks.forResult(task.getResult());
                } else {
                    Exception unwrapException = task.getException();
                    Preconditions.checkNotNull(unwrapException);
                    // When the exception check passes, a token is fetched with the FALSE flag and
                    // the call is repeated.
                    if (zzadr.zzd(unwrapException)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action " + recaptchaAction);
                        }
                        // The helper is made once and stored on firebaseAuth under its lock. Later
                        // failures reuse it through firebaseAuth.getRecaptchaHelper().
                        if (firebaseAuth.getRecaptchaHelper() == null) {
                            sessions.RecaptchaHelper helperToUse = new sessions.RecaptchaHelper(firebaseAuth.app, firebaseAuth);
                            synchronized (firebaseAuth) {
                                firebaseAuth.recaptchaHelper = helperToUse;
                            }
                        }

                        sessions.RecaptchaHelper finalHelperToUse = firebaseAuth.getRecaptchaHelper();
                        Task tokenTask = finalHelperToUse.fetchToken(tenantId, Boolean.FALSE, recaptchaAction);
                        CompositeHandler retry = new CompositeHandler(finalHelperToUse, nextContinuation, recaptchaAction, tenantId);
                        // The token task feeds the caller's continuation, and that outcome goes to
                        // a kind 17 instance, which can retry once more with a refreshed token.
                        result = tokenTask.continueWithTask(nextContinuation).continueWithTask(retry);
                    } else {
                        Log.e("RecaptchaCallWrapper",
                                "Initial task failed for action "
                                        + recaptchaAction
                                        + "with exception - "
                                        + unwrapException.getMessage());
                        // Failures the check does not select are returned as a failed task
                        // carrying the same exception.
                        result = Tasks.forException(unwrapException);
                    }
                }
                return result;
            }
            default:
                // Any other kind acts as the retry step; a successful task is returned unchanged.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    // Only failures passing this check are retried; all others are returned
                    // unchanged.
                    if (zzadr.zzc(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            Log.i("RecaptchaCallWrapper",
                                    "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant "
                                            + ((String) this.primary));
                        }
                        // The retry fetches a token with the TRUE flag and reruns the stored
                        // continuation without adding another retry step, so each chain retries
                        // here at most once.
                        task = ((sessions.RecaptchaHelper) this.secondary)
                                .fetchToken((String) this.primary, Boolean.TRUE, (RecaptchaAction) this.tertiary)
                                .continueWithTask((Continuation) this.quaternary);
                    }
                }
                return task;
        }
    }
}
