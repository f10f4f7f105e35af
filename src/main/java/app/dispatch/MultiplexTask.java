/*
 * Gathers many unrelated callback bodies behind one class that implements many single-method
 * interfaces, so one object type can be handed to Android, Firebase, Sentry, player and channel
 * APIs alike. The constructor stores a captured object and an integer selector. Each interface
 * method casts the captured object to the type its body expects. Methods with several bodies
 * switch on the selector, and their default branch takes every unlisted value, so a mismatched
 * pairing surfaces as a ClassCastException at the cast. The multi-factor message handler creates a
 * second instance with selector 16 as a Task listener, so the sign-in outcome comes back through
 * onComplete's default branch to the channel reply.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzabq;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.MultiFactorAssertion;
import com.google.firebase.auth.MultiFactorResolver;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.TotpMultiFactorAssertion;

import audio.AudioAttributesBundle;
import app.auth.AuthPlugin;
import app.auth.ChannelResult;
import app.auth.PhoneCredentialData;
import app.bridge.BridgeCallback;
import messaging.MessageHandler;
import app.channel.ReplyHandler;
import codec.CodecInfo;
import app.codec.CodecScorer;
import codec.CodecUtil;
import app.errors.Failures;
import app.events.ErrorListener;
import app.extractor.StreamInfo;
import app.extractor.TimestampConverter;
import app.firebase.PendingResult;
import app.function.ValueFunction;
import app.function.ValueSupplier;
import app.future.ResultFuture;
import app.maps.MapsError;
import app.maps.RendererType;
import app.maps.SnapshotResult;
import app.media.MediaEntry;
import messaging.Reply;
import app.platform.IntentHelper;
import app.platform.PendingDelivery;
import app.result.ResultCallback;
import app.result.ResultError;
import app.result.VoidResult;
import app.source.SourceEntry;
import app.state.StateHolder;
import app.state.StateOwner;
import app.tasks.ResolverContinuation;
import app.tasks.SdkInitializer;
import app.text.TextCues;
import app.util.Consumer;
import app.util.ListenerEvent;
import app.util.MathUtil;
import video.VideoSize;
import app.view.ViewMatcher;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.hints.Flushable;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.IScope;
import io.sentry.EnvelopeSender;
import io.sentry.ITransaction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback object: {@code kind} selects which body runs for a callback
 * method that has several variants, {@code target} is the captured object.
 */
public final class MultiplexTask
        implements ListenerEvent,
        Consumer,
        TimestampConverter,
        CodecScorer,
        Continuation,
        OnCompleteListener,
        ReplyHandler,
        MessageHandler,
        app.result.FutureListener,
        ViewMatcher,
        io.sentry.util.SentryConsumer,
        ScopeCallback,
        io.sentry.util.Evaluator,
        ValueSupplier,
        ValueFunction {
    /**
     * Chosen at construction and never changed; only accept, apply, get, onMessage, invoke and
     * onComplete read it, and every other method ignores it.
     */
    public final int kind;
    /**
     * Its runtime type must match what the called method and selector cast it to; nothing is
     * checked up front.
     */
    public final Object target;

    /**
     * The argument order is target first, then selector; no validation happens here.
     */
    public MultiplexTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores the selector and treats the target as the format being decoded, giving a score of 1
     * or 0 for a candidate codec.
     */
    @Override
    public int score(Object object) {
        media.MediaFormat format = (media.MediaFormat) this.target;
        CodecInfo codecInfo = (CodecInfo) object;
        boolean matches;
        // A codec qualifies by MIME type if it equals the format's own sample MIME type or the
        // alternative type CodecUtil derives from the format.
        if (codecInfo.mimeType.equals(format.sampleMimeType) || codecInfo.mimeType.equals(CodecUtil.alternativeMimeType(format))) {
            matches = true;
        } else {
            matches = false;
        }
        // Short-circuiting means the support check runs only after a MIME match, so a codec with
        // another type scores 0 without being queried.
        return matches && codecInfo.supports(format, false) ? 1 : 0;
    }

    /**
     * Reports the future's outcome to the captured callback, mapping any failure from get into a
     * ResultError with the code "exception".
     */
    @Override
    public void onFutureDone(ResultFuture future) {
        ResultCallback callback = (ResultCallback) this.target;
        try {
            ((VoidResult) callback).success((Void) future.get());
        } catch (ExecutionException | CancellationException e) {
            // An ExecutionException without a cause, or a cancelled future, yields a null message.
            Throwable cause = e.getCause();
            ((VoidResult) callback).error(new ResultError("exception", cause == null ? null : cause.getMessage()));
        } catch (InterruptedException e) {
            ((VoidResult) callback).error(new ResultError("exception", e.getMessage()));
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for code further up the stack to see.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void accept(Object object) {
        // Selector 6 passes the captured exception to an error listener; any other selector treats
        // the argument as a flush hint for a Sentry envelope sender.
        switch (this.kind) {
            case 6:
                ((ErrorListener) object).onError((Exception) this.target);
                return;
            default: {
                EnvelopeSender sender = (EnvelopeSender) this.target;
                Flushable flushable = (Flushable) object;
                // A timed-out flush is only logged as a warning; nothing is retried and no error
                // is raised.
                if (!flushable.waitFlush()) {
                    sender.logger.log(SentryLevel.WARNING, "Timed out waiting for envelope submission.");
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // Both branches return the argument itself; the cast only asserts its type and throws
        // ClassCastException for any other object.
        switch (this.kind) {
            case 0:
                return (MediaEntry) object;
            default:
                return (SourceEntry) object;
        }
    }

    /** Reports whether the startup crash marker file existed and deletes it. */
    @Override
    public Object evaluate() {
        SentryOptions options = (SentryAndroidOptions) this.target;
        String outboxPath = options.getOutboxPath();
        boolean markerExisted = false;
        // With no outbox path the disk is never touched and the result is false.
        if (outboxPath == null) {
            options.getLogger().log(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist");
        } else {
            File file = new File(outboxPath, "startup_crash");
            try {
                boolean exists = file.exists();
                if (exists && !file.delete()) {
                    options.getLogger()
                            .log(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.",
                            file.getAbsolutePath());
                }
                // The result reflects whether the file existed, even when deleting it failed and
                // only an error was logged.
                markerExisted = exists;
            } catch (Throwable e) {
                // Any failure while checking or deleting leaves the result false.
                options.getLogger().log(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e);
            }
        }
        return markerExisted;
    }

    /**
     * Completes the captured maps result with PNG bytes of the snapshot, or with a "Snapshot
     * failure" error when no bitmap arrived.
     */
    public void onSnapshotReady(Bitmap bitmap) {
        SnapshotResult result = (SnapshotResult) this.target;
        if (bitmap == null) {
            result.error(new MapsError(null, "Snapshot failure", "Unable to take snapshot"));
        } else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bytes = stream.toByteArray();
            // Recycling must follow compression, because the bitmap's pixels can't be read after
            // recycle; the byte array already holds a full copy.
            bitmap.recycle();
            result.success(bytes);
        }
    }

    /**
     * Ignores the selector and sets the captured transaction as the scope's current transaction.
     */
    @Override
    public void run(IScope scope) {
        ((Scope) scope).setTransaction((ITransaction) this.target);
    }

    /**
     * Converts a time in microseconds to a sample index: for example 500000 us at 44100 Hz gives
     * 500000 * 44100 / 1000000 = 22050.
     */
    @Override
    public long toTargetTime(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        // Multiplying before dividing keeps precision in long arithmetic, and the clamp stops the
        // index from passing the last sample, totalSamples - 1.
        return MathUtil.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public Object get() {
        // Selector 0 returns the target itself, selector 1 reads the owner's state field and any
        // other selector reads the holder's value field, each at call time.
        switch (this.kind) {
            case 0:
                return (StateHolder) this.target;
            case 1:
                return ((StateOwner) this.target).state;
            default:
                return ((ValueHolder) this.target).value;
        }
    }

    /**
     * Ignores the selector; the match succeeds when the view is an instance of any class in the
     * captured array, so an empty array or a null view never matches.
     */
    @Override
    public boolean matches(View view) {
        Class[] classes = (Class[]) this.target;
        boolean matched = false;

        for (int i = 0; i < classes.length; ++i) {
            if (classes[i].isInstance(view)) {
                matched = true;
                break;
            }
        }

        return matched;
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        switch (this.kind) {
            // Arguments come as a list of resolver id, optional phone credential data and a stored
            // assertion id, in that order.
            case 18: {
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) message;
                String resolverId = (String) args.get(0);
                PhoneCredentialData credentialData = (PhoneCredentialData) args.get(1);
                String assertionId = (String) args.get(2);
                ChannelResult result = new ChannelResult(list, reply, 6);
                MultiFactorResolver resolver = (MultiFactorResolver) AuthPlugin.resolvers.get(resolverId);
                // An unknown resolver id is reported as an error right away, and no sign-in task
                // starts.
                if (resolver == null) {
                    result.error(Failures.failure(new Exception("Resolver not found")));
                } else {
                    MultiFactorAssertion assertion;
                    // Phone credential data takes precedence; only when it is absent is a stored
                    // assertion looked up by id, and a failed lookup makes the null check below
                    // throw.
                    if (credentialData != null) {
                        PhoneAuthCredential credential = PhoneAuthCredential.create(credentialData.verificationId, credentialData.verificationCode);
                        assertion = new PhoneMultiFactorAssertion(credential);
                    } else {
                        assertion = (MultiFactorAssertion) AuthPlugin.assertions.get(assertionId);
                    }
                    o9.MultiFactorResolverImpl resolverImpl = (o9.MultiFactorResolverImpl) resolver;
                    FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(resolverImpl.appName));
                    o9.MultiFactorSession session = resolverImpl.session;
                    Preconditions.checkNotNull(assertion);
                    o9.MultiFactorInfo factorHint = resolverImpl.hint;
                    Preconditions.checkNotNull(factorHint);
                    Task task;
                    // Phone and TOTP assertions take separate backend calls, and only the TOTP one
                    // also passes the tenant id.
                    if (assertion instanceof PhoneMultiFactorAssertion) {
                        zzabq authApi = auth.backend;
                        FirebaseApp firebaseApp = auth.app;
                        PhoneMultiFactorAssertion phoneAssertion = (PhoneMultiFactorAssertion) assertion;
                        String factorId = factorHint.factorId;
                        Preconditions.checkNotEmpty(factorId);
                        task = authApi.zza(firebaseApp, session, phoneAssertion, factorId, new n9.SignInCallback(auth));
                    } else {
                        // Any other assertion type throws IllegalArgumentException here instead of
                        // reporting through the channel result.
                        if (!(assertion instanceof TotpMultiFactorAssertion)) {
                            throw new IllegalArgumentException("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.");
                        }
                        zzabq authApi = auth.backend;
                        FirebaseApp firebaseApp = auth.app;
                        TotpMultiFactorAssertion totpAssertion = (TotpMultiFactorAssertion) assertion;
                        String factorId = factorHint.factorId;
                        Preconditions.checkNotEmpty(factorId);
                        task = authApi.zza(firebaseApp, session, totpAssertion, factorId, auth.tenantId, new n9.SignInCallback(auth));
                    }
                    // The resolver continuation runs first; the selector 16 listener then reaches
                    // onComplete's default branch, which sends the final success or error to the
                    // reply.
                    task.continueWithTask(new ResolverContinuation(resolverImpl, 10)).addOnCompleteListener(new MultiplexTask(result, 16));
                }
                return;
            }
            default: {
                BridgeCallback callback = (BridgeCallback) this.target;
                ArrayList list = new ArrayList<>();
                RendererType rendererType = (RendererType) ((ArrayList) message).get(0);
                ChannelResult result = new ChannelResult(list, reply, 25);
                // Initialization proceeds only when the callback isn't initialized and no earlier
                // request is pending; storing the result in the static field makes any later call
                // before completion take the error branch.
                if (!callback.initialized && BridgeCallback.pendingResult == null) {
                    BridgeCallback.pendingResult = result;
                    // First enum constant maps to 1, second to 2, anything else (or none) to 0.
                    int renderer = 2;
                    if (rendererType != null) {
                        int ordinal = rendererType.ordinal();
                        if (ordinal == 0) {
                            renderer = 1;
                        } else if (ordinal != 1) {
                            renderer = 0;
                        }
                    } else {
                        renderer = 0;
                    }
                    // Starts SDK initialization with the callback's context, the derived renderer
                    // code and the callback itself.
                    SdkInitializer.initialize((Context) callback.context, renderer, callback);
                } else {
                    result.error(new MapsError(null, "Renderer already initialized",
                            "Renderer initialization called multiple times"));
                }
                return;
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        // The selector picks which player listener method to call, and the target supplies its
        // argument.
        switch (this.kind) {
            case 0:
                ((PlayerListener) listener).onMediaInfoChanged((MediaInfo) this.target);
                return;
            // Unlike selector 0, this reads the owner's media info when the listener is invoked,
            // not when the task was created.
            case 1:
                ((PlayerListener) listener).onMediaInfoChanged(((PlayerComponent) this.target).owner.mediaInfo);
                return;
            case 2:
                ((PlayerListener) listener).onAudioSettingsChanged((AudioAttributesBundle) this.target);
                return;
            case 3:
                ((PlayerListener) listener).onDeviceStateChanged((DeviceState) this.target);
                return;
            case 4:
                ((PlayerListener) listener).onTextCues((TextCues) this.target);
                return;
            default:
                ((PlayerListener) listener).onVideoDimensionsChanged((VideoSize) this.target);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Selectors 13 to 15 ignore whether the task succeeded; only the default branch looks at
        // its outcome.
        switch (this.kind) {
            case 13:
                IntentHelper.completeIntent((Intent) this.target);
                return;
            case 14: {
                PendingDelivery delivery = (PendingDelivery) this.target;
                // trySetResult does nothing when the source is already complete, so a repeated
                // completion doesn't throw.
                delivery.taskSource.trySetResult(null);
                return;
            }
            case 15:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            default: {
                PendingResult pending = (PendingResult) this.target;
                // Forwards the task's result or exception unchanged to the channel result.
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    ((ChannelResult) pending).success(result);
                } else {
                    Exception exception = task.getException();
                    ((ChannelResult) pending).error(exception);
                }
                return;
            }
        }
    }

    @Override
    public void onReply(Object reply) {
        // The target is another instance whose own target is the bridge callback that receives the
        // key-event outcome.
        MultiplexTask outer = (MultiplexTask) this.target;
        boolean handled;
        // A null reply, or a JSON reply without a boolean "handled" entry, counts as not handled.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                handled = false;
            }
        } else {
            handled = false;
        }
        ((BridgeCallback) outer.target).onHandled(handled);
    }

    @Override
    public Object then(Task task) throws Exception {
        String registrationId;
        // getResult with IOException.class rethrows an IOException from the task as itself, not
        // wrapped in another exception.
        Bundle bundle = ((Task<Bundle>) task).getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } else {
            // Keys are checked in order: "registration_id", then "unregistered", and only then
            // "error".
            registrationId = bundle.getString("registration_id");
            if (registrationId == null) {
                registrationId = bundle.getString("unregistered");
                if (registrationId == null) {
                    String string = bundle.getString("error");
                    // For example an error value of "RST" yields INSTANCE_ID_RESET, a missing
                    // error value is logged and yields SERVICE_NOT_AVAILABLE, and any other value
                    // becomes the message.
                    if ("RST".equals(string)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string == null) {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    } else {
                        throw new IOException(string);
                    }
                }
            }
            return registrationId;
        }
    }
}
