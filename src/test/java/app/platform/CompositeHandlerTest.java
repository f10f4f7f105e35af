/*
 * Robolectric tests that drive one CompositeHandler class through many unrelated roles, each
 * picked by the constructor a test calls: action-mode wrapping, media event forwarding, subtitle
 * decoding, Bundle persistence, a serializer registry, key parameter builders, permission and
 * connectivity checks, image tinting, message channels, reCAPTCHA retry and a Binder token fetch.
 * Listener-style collaborators are dynamic proxies made by host, which append each call to the
 * shared log list. Most tests then compare the whole log at the end, so the order of calls
 * matters. JUnit makes a new test instance for every test method, so each test starts with an
 * empty log.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.crypto.tink.internal.*;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import dart.DartRunner;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityAction;
import io.sentry.IConnectionStatusProvider.ConnectionStatus;
import io.sentry.ILogger;
import io.sentry.android.core.BuildInfoProvider;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import mac.HashType;
import mac.HmacParameters;
import mac.HmacVariant;
import mediasource.MediaLoadData;
import mediasource.PeriodId;
import messaging.DefaultMessageCodec;
import messaging.MessageCodec;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import subtitle.TimedCues;
import text.TextCue;

/**
 * The Robolectric runner supplies the Android framework and its shadows, so the Application,
 * ConnectivityManager, PackageManager and ImageView calls work on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CompositeHandlerTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    /**
     * Each entry is the called method's name followed by its arguments. It is appended only by
     * proxies made with host.
     */
    private final List<List<Object>> log = new ArrayList<>();
    /**
     * The same MediaLoadData object is passed into the forwarding tests and expected back
     * unchanged in the logged calls.
     */
    private final MediaLoadData data = new MediaLoadData(1, 2, null, 0, null, 10, 20);

    /** A host-side object of the given interfaces that logs each call as [name, args...]. */
    @SuppressWarnings("unchecked")
    private <T> T host(Class<T> type, Class<?>... more) {
        // The requested type goes first and the extra interfaces follow, so the cast to T is
        // valid. One proxy can then serve two dispatchers at once, as in c2 and c3.
        Class<?>[] all = new Class<?>[more.length + 1];
        all[0] = type;
        System.arraycopy(more, 0, all, 1, more.length);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), all, (p, m, a) -> {
            // Object methods are answered here and not logged, so putting a proxy in a list or
            // comparing it adds no log entry. equals is identity, hashCode is the identity hash,
            // and toString returns "host".
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : "host";
            }
            // A no-argument call arrives with a null args array and is logged as the name alone,
            // for example ["size"].
            List<Object> call = new ArrayList<>(Arrays.asList(m.getName()));
            call.addAll(Arrays.asList(a == null ? new Object[0] : a));
            log.add(call);
            // Boolean methods answer true and int methods answer 7, which is why c1 expects size()
            // and getItemId() to return 7. Every other return type gets null.
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? (Object) 7 : null;
        });
    }

    @Test
    public void c1_wrapsSupportActionModeForFrameworkCallback() {
        // Arguments of every callback call, in order. onCreate adds indices 0 and 1, onPrepare
        // adds 2 and 3, onActionItemClicked adds 4 and 5, and onDestroy adds 6.
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback callback = (ActionMode.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ActionMode.Callback.class}, (p, m, a) -> {
                    seen.addAll(Arrays.asList(a));
                    // The callback returns false only for onPrepareActionMode. The asserts below
                    // check that the handler passes each boolean through unchanged.
                    return m.getName().equals("onPrepareActionMode") ? Boolean.FALSE : Boolean.TRUE;
                });
        CompositeHandler h = new CompositeHandler(ctx, callback);
        actionmode.SupportActionMode mode = host(actionmode.SupportActionMode.class);
        menus.MenuItemRecord menu = host(menus.MenuItemRecord.class);
        assertTrue(h.onCreateActionMode(mode, menu));
        assertFalse(h.onPrepareActionMode(mode, menu));
        assertTrue(h.onActionItemClicked(mode, host(menuitem.CompatMenuItem.class)));
        h.onDestroyActionMode(host(actionmode.SupportActionMode.class));
        // The wrapper at 0, 2 and 4 is the same object for the same support mode, and the menu
        // wrapper at 1 and 3 is reused too. A different mode at 6 gets a new wrapper.
        assertSame(seen.get(0), seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        assertSame(seen.get(0), seen.get(4));
        assertNotSame(seen.get(0), seen.get(6));
        assertSame(mode, ((actionmode.ActionModeWrapper) seen.get(0)).wrapped);
        ((ActionMode) seen.get(0)).setTitle("t");
        assertEquals(7, ((Menu) seen.get(1)).size());
        assertEquals(7, ((MenuItem) seen.get(5)).getItemId());
        assertEquals(Arrays.asList(Arrays.asList("setTitle", "t"), Arrays.asList("size"), Arrays.asList("getItemId")), log);
    }

    @Test
    public void c2_forwardsChildEventsWithMappedWindowAndPeriod() {
        // "first" sits ahead of child in the children list, so the handler adds one to each window
        // index. The expected log shows window 0 becoming 1 and window 1 becoming 2.
        mediasource.CompositeSource source = new mediasource.CompositeSource();
        mediasource.ChildSource child = new mediasource.ChildSource();
        source.children.addAll(Arrays.asList("first", child));
        // One proxy implements both listener interfaces, so load events and session events land in
        // the same log in call order.
        Object listener = host(mediasource.SessionCommandsBundle.class, sessions.DrmEventListener.class);
        source.eventDispatcher.listeners.add((mediasource.SessionCommandsBundle) listener);
        source.drmEventDispatcher.listeners.add((sessions.DrmEventListener) listener);
        CompositeHandler h = new CompositeHandler(source, child);
        PeriodId period = new PeriodId("p");
        mediasource.VolleyError info = new mediasource.VolleyError();
        // Period "p" is forwarded as a PeriodId keyed by Pair(child, "p"), which is the mapped
        // value built below.
        h.onLoadStarted(0, period, info, data);
        h.onSessionAcquired(0, period);
        IOException error = new IOException("x");
        // A null period stays null, and only the window index is shifted.
        h.onLoadError(1, null, info, data, error, true);
        // This handler's child is not in source.children, and the expected log has no
        // onLoadCompleted entry for it.
        new CompositeHandler(source, new mediasource.ChildSource()).onLoadCompleted(0, period, info, data);
        PeriodId mapped = new PeriodId(android.util.Pair.create(child, "p"));
        assertEquals(Arrays.asList(Arrays.asList("onLoadStarted", 1, mapped, info, data),
                Arrays.asList("onSessionAcquired", 1, mapped),
                Arrays.asList("onLoadError", 2, null, info, data, error, true)), log);
    }

    @Test
    public void c3_forwardsMaskingSourceEventsWithMaskedPeriodUid() {
        // The masking timeline is created with "real" as its uid.
        exosource.MaskingSource source = new exosource.MaskingSource(new exosource.MaskingTimeline("real"));
        Object listener = host(exosource.MediaSourceListener.class, exodrm.DrmListener.class);
        source.eventDispatcher.listeners.add((exosource.MediaSourceListener) listener);
        source.drmEventDispatcher.listeners.add((exodrm.DrmListener) listener);
        CompositeHandler h = new CompositeHandler((exosource.SourceHolder) source);
        exosource.LoadInfo info = new exosource.LoadInfo();
        // A period whose uid equals the timeline's "real" uid is logged with MASKING_PERIOD_UID
        // instead. The window index stays unchanged.
        h.onMediaLoadStarted(0, new exosource.MediaPeriodKey("real", 3), info, data);
        // A period with a different uid, "other", is forwarded unchanged.
        h.onDrmSessionAcquired(2, new exosource.MediaPeriodKey("other", 3));
        // A null period is forwarded as null.
        h.onDownstreamFormatChanged(1, null, data);
        Object masked = new exosource.MediaPeriodKey(exosource.MaskingTimeline.MASKING_PERIOD_UID, 3);
        assertEquals(Arrays.asList(Arrays.asList("onMediaLoadStarted", 0, masked, info, data),
                Arrays.asList("onDrmSessionAcquired", 2, new exosource.MediaPeriodKey("other", 3)),
                Arrays.asList("onDownstreamFormatChanged", 1, null, data)), log);
    }

    /**
     * Builds the subtitle input from the int table, with endLength as the final value. Tests use 0
     * for input that parses to a cue and 5 for input whose event comes back with no cues.
     */
    private static byte[] pgs(int endLength) {
        int[] s = {
            0x14, 0, 12, 0, 0, 1, 128, 128, 128, 255, 2, 255, 128, 128, 255, // palette: gray, white
            0x15, 0, 17, 0, 1, 0, 0x80, 0, 0, 10, 0, 4, 0, 2, 1, 0, 0x83, 2, 0, 4, // 4x2 object
            0x16, 0, 19, 0, 8, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 1, // plane 8x4 at (2,1)
            0x80, 0, endLength};
        byte[] b = new byte[s.length];
        // The cast keeps the low eight bits, so table values up to 255 fit in a signed byte.
        for (int i = 0; i < s.length; i++) b[i] = (byte) s[i];
        return b;
    }

    /**
     * Checks only the first cue of the first event: three pixel colours, where 0 at (2,1) is fully
     * transparent, and the cue geometry as fractions. For example, size 0.5 is a 4-wide object in
     * an 8-wide plane, as the table comments give.
     */
    private static void assertCue(List<TimedCues> events) {
        TextCue cue = (TextCue) events.get(0).cues.get(0);
        Bitmap bitmap = cue.bitmap;
        assertEquals(0xFF808080, bitmap.getPixel(0, 0));
        assertEquals(0xFFFFFFFF, bitmap.getPixel(3, 0));
        assertEquals(0, bitmap.getPixel(2, 1));
        assertEquals(0.25f, cue.position, 0f);
        assertEquals(0.25f, cue.line, 0f);
        assertEquals(0.5f, cue.size, 0f);
        assertEquals(0.5f, cue.bitmapHeight, 0f);
    }

    @Test
    public void c4_decodesPlainAndZlibPgsIntoBitmapCues() throws IOException {
        // The int 4 selects the subtitle-decoder role. Its reported view type is 2.
        CompositeHandler h = new CompositeHandler(4);
        assertEquals(2, h.getViewType());
        byte[] plain = pgs(0);
        assertCue(h.parseToResult(plain, 0, plain.length).events);
        // The same bytes deflated with zlib must decode to the same cue, so the handler detects
        // compressed input and inflates it before parsing.
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
            out.write(plain);
        }
        byte[] z = zipped.toByteArray();
        List<Object> out = new ArrayList<>();
        // decodeFrames hands each result to the consumer instead of returning it. The assert reads
        // the first item handed over.
        h.decodeFrames(z, 0, z.length, null, out::add);
        assertCue(Arrays.asList((TimedCues) out.get(0)));
        byte[] cut = pgs(5);
        // With endLength 5 the parse still yields an event, but its cue list is empty, with no
        // exception thrown.
        assertTrue(((TimedCues) h.parseToResult(cut, 0, cut.length).events.get(0)).cues.isEmpty());
    }

    @Test
    public void c5_savesAndLoadsBundleThroughSharedPreferences() throws Exception {
        measurement.PreferenceStore store = new measurement.AppMeasurementImpl(ctx).preferences;
        CompositeHandler h = new CompositeHandler(store, "bundle");
        // A missing preference loads as an empty Bundle, not null.
        assertTrue(h.loadBundle().isEmpty());
        Bundle b = new Bundle();
        b.putString("s", "text");
        b.putLong("l", 5L);
        b.putDouble("d", 1.5);
        b.putIntArray("ia", new int[]{1, 2});
        b.putFloat("f", 2f);
        h.saveBundle(b);
        // Five values go in, but the JSON array holds 4. The float is not stored, as the missing
        // "f" confirms below, while the string, long, double and int array round-trip.
        assertEquals(4, new JSONArray(store.getPrefs().getString("bundle", null)).length());
        Bundle loaded = new CompositeHandler(store, "bundle").loadBundle();
        assertEquals("text", loaded.getString("s"));
        assertEquals(5L, loaded.getLong("l"));
        assertEquals(1.5, loaded.getDouble("d"), 0);
        assertArrayEquals(new int[]{1, 2}, loaded.getIntArray("ia"));
        assertFalse(loaded.containsKey("f"));
        // The flag is set in application metadata through the PackageManager shadow. It controls
        // whether int arrays are kept.
        Bundle flags = new Bundle();
        flags.putBoolean("measurement.array_bundle_values", false);
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = flags;
        assertFalse(new CompositeHandler(store, "bundle").loadBundle().containsKey("ia"));
        // h was built before the flag changed, yet it now writes 3 entries. This shows the flag is
        // read on each save, not at construction.
        h.saveBundle(b);
        assertEquals(3, new JSONArray(store.getPrefs().getString("bundle", null)).length());
        // Saving null removes the key entirely rather than storing an empty array.
        h.saveBundle(null);
        assertFalse(store.getPrefs().contains("bundle"));
    }

    @Test
    public void c6_registryRegistersOnceAndRefusesDifferentEntry() throws GeneralSecurityException {
        // The int 13 selects the registry-builder role.
        CompositeHandler h = new CompositeHandler(13);
        KeyParser keyParser = new KeyParser("id", String.class);
        h.registerKeyParser(keyParser);
        // Registering the same parser object twice is accepted.
        h.registerKeyParser(keyParser);
        h.registerParser(new ParametersParser("id", String.class));
        h.registerKeySerializer(new KeySerializer(Integer.class, String.class));
        h.registerSerializer(new ParametersSerializer(Integer.class, String.class));
        // The copy is built from a SerializationRegistry made from h. Its quaternary field is a
        // map from ParserIndex(class, id) to the registered parser.
        CompositeHandler copy = new CompositeHandler(new SerializationRegistry(h));
        assertSame(keyParser, ((java.util.Map) copy.quaternary).get(new ParserIndex(String.class, "id")));
        try {
            // A different, non-equal parser under an existing class and id is refused. The message
            // names the class's simple name and the id.
            copy.registerKeyParser(new KeyParser("id", String.class));
            fail();
        } catch (GeneralSecurityException e) {
            assertEquals("Attempt to register non-equal parser for already existing object of type: String, object identifier: id", e.getMessage());
        }
        try {
            copy.registerSerializer(new ParametersSerializer(Integer.class, String.class));
            fail();
        } catch (GeneralSecurityException expected) {
        }
        // A serializer for a new source type, Long, is a new key and is accepted.
        copy.registerKeySerializer(new KeySerializer(Long.class, String.class));
        // After the copy accepted the Long serializer, h.tertiary is still expected to hold one
        // entry, so registering on the copy leaves h's map alone.
        assertEquals(1, ((java.util.Map) h.tertiary).size());
    }

    @Test
    public void c7c8c9_buildAeadAndHmacParametersAndRefuseWrongSizes() throws GeneralSecurityException {
        // Key size 32 is set, and the defaults give an iv of 12 and a tag of 16. With no variant
        // set, DEFAULT is used.
        CompositeHandler gcm = new CompositeHandler((templates.GcmTemplate) null);
        gcm.setKeySize(32);
        gcm.setDefaultIvSize();
        gcm.setDefaultTagSize();
        aeadkeys.GcmParameters g = gcm.buildAesGcmParameters();
        assertEquals(Arrays.asList(12, 16, aead.AesGcmVariant.DEFAULT), Arrays.asList(g.ivSize, g.tagSize, g.variant));
        // An unsupported key size is refused in the setter itself, with
        // InvalidAlgorithmParameterException.
        assertThrows(InvalidAlgorithmParameterException.class, () -> gcm.setKeySize(20));
        // A handler from the int constructor with no key size set fails only when build is called.
        assertThrows(GeneralSecurityException.class, () -> new CompositeHandler(10).buildAesGcmParameters());

        CompositeHandler eax = new CompositeHandler((EaxTemplate) null);
        eax.setAesKeySize(16);
        eax.setIvSize(16);
        eax.setDefaultEaxTagSize();
        aeadkeys.EaxParameters e = eax.buildAesEaxParameters();
        assertEquals(Arrays.asList(16, 16, aead.AesEaxVariant.DEFAULT), Arrays.asList(e.ivSize, e.tagSize, e.variant));
        // An EAX iv of 16 is accepted, while 8 is refused at set time.
        assertThrows(GeneralSecurityException.class, () -> eax.setIvSize(8));

        CompositeHandler hmac = HmacParameters.builder();
        hmac.setDefaultKeySize(64);
        hmac.setTagSize(32);
        // tertiary holds the hash type on this builder and is assigned directly.
        hmac.tertiary = HashType.SHA256;
        assertEquals(new HmacParameters(64, 32, HmacVariant.DEFAULT, HashType.SHA256), hmac.buildHmacParameters());
        // A tag of 40 is accepted by the setter but fails at build under SHA-256, whose digest is
        // 32 bytes. Under SHA-512, with its 64-byte digest, the same tag builds.
        hmac.setTagSize(40);
        assertThrows(GeneralSecurityException.class, hmac::buildHmacParameters);
        hmac.tertiary = HashType.SHA512;
        hmac.buildHmacParameters();
        // A key size of 8 is refused at build, not at set time.
        hmac.setDefaultKeySize(8);
        assertThrows(InvalidAlgorithmParameterException.class, hmac::buildHmacParameters);
    }

    @Test
    public void c10_buildsCtrHmacKeyWithPrefixFromId() throws GeneralSecurityException {
        // The Object constructor selects the CTR-HMAC key builder. primary holds the parameters,
        // secondary the 16-byte AES key, tertiary the 32-byte HMAC key, and quaternary the id
        // requirement.
        CompositeHandler b = new CompositeHandler((Object) null);
        b.primary = new aeadkeys.CtrHmacParameters(16, 32, 16, 16, HashType.SHA256, aead.AesCtrHmacAeadVariant.TINK);
        b.secondary = new keys.SecretBytesWrapper(bytes.Bytes.copyFrom(new byte[16]), 5);
        b.tertiary = new keys.SecretBytesWrapper(bytes.Bytes.copyFrom(new byte[32]), 5);
        b.quaternary = 0x01020304;
        aeadkeys.CtrHmacKey key = b.buildAesCtrHmacAead();
        // With the TINK variant the output prefix is one leading byte followed by the id in
        // big-endian order: 0x01020304 gives {1, 1, 2, 3, 4}.
        assertArrayEquals(new byte[]{1, 1, 2, 3, 4}, key.outputPrefix.toByteArray());
        assertEquals(0x01020304, (int) key.idRequirement);
        // Using the 16-byte AES bytes as the HMAC key no longer matches the 32 in the parameters,
        // so build fails.
        b.tertiary = b.secondary;
        assertEquals("HMAC key size mismatch", assertThrows(GeneralSecurityException.class, b::buildAesCtrHmacAead).getMessage());
    }

    @Test
    public void c11_checksPermissionsOncePerInstance() {
        // Clears the static singleton so getInstance creates a fresh object, whatever an earlier
        // test left there.
        CompositeHandler.instance = null;
        CompositeHandler h = CompositeHandler.getInstance();
        assertSame(h, CompositeHandler.getInstance());
        // The first answer, false, is cached, so granting WAKE_LOCK afterwards does not change h's
        // result. The network-state check runs for the first time after the grant, so it sees
        // true.
        assertFalse(h.hasWakeLockPermission(ctx));
        shadowOf(ctx).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE);
        assertFalse(h.hasWakeLockPermission(ctx));
        assertTrue(h.hasNetworkStatePermission(ctx));
        // A fresh instance checks again and sees the granted permission.
        assertTrue(new CompositeHandler(0).hasWakeLockPermission(ctx));
    }

    @Test
    public void c12c13_reportConnectionStatusAndRegisterCallbacks() {
        ILogger logger = host(ILogger.class);
        CompositeHandler h = new CompositeHandler(ctx, logger, new BuildInfoProvider());
        io.sentry.IConnectionStatusProvider.IConnectionStatusObserver observer =
                host(io.sentry.IConnectionStatusProvider.IConnectionStatusObserver.class);
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        // Without ACCESS_NETWORK_STATE the status is NO_PERMISSION, the type is null, and neither
        // an observer nor a raw network callback is registered.
        assertEquals(ConnectionStatus.NO_PERMISSION, h.getConnectionStatus());
        assertNull(h.getConnectionType());
        assertFalse(h.addConnectionStatusObserver(observer));
        assertFalse(CompositeHandler.registerNetworkCallback(ctx, logger, null, new ConnectivityManager.NetworkCallback()));

        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Gives the active network a Wi-Fi transport, which the handler reports as "wifi" and
        // CONNECTED.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertEquals("wifi", h.getConnectionType());
        assertEquals(ConnectionStatus.CONNECTED, h.getConnectionStatus());
        // The logger is also a host proxy, so earlier log lines are cleared. Only the observer's
        // notification is left to compare.
        log.clear();
        assertTrue(h.addConnectionStatusObserver(observer));
        // Adding an observer registers a network callback with ConnectivityManager. The test grabs
        // it from the shadow to fire events.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // onLost reads the now-disconnected active network info and notifies the observer with
        // DISCONNECTED.
        callback.onLost(null);
        assertEquals(Arrays.asList(Arrays.asList("onConnectionStatusChanged", ConnectionStatus.DISCONNECTED)), log);
        // Removing the only observer also unregisters the network callback.
        h.removeConnectionStatusObserver(observer);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void c14_loadsImageAndTintFromAttributesAndRetints() {
        ImageView view = new ImageView(ctx);
        CompositeHandler h = new CompositeHandler(view, 0);
        // loadFromAttributes reads src, tint and tintMode from the attribute set and applies them
        // to the wrapped ImageView.
        h.loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@android:drawable/star_on")
                .addAttribute(android.R.attr.tint, "#ff00ff00")
                .addAttribute(android.R.attr.tintMode, "multiply").build(), 0);
        assertNotNull(view.getDrawable());
        assertEquals(0xff00ff00, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, view.getImageTintMode());
        // After setImageTintList the drawable carries a red SRC_IN colour filter.
        h.setImageTintList(ColorStateList.valueOf(Color.RED));
        PorterDuffColorFilter red = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        assertEquals(red, view.getDrawable().getColorFilter());
        // A new resource gets the same filter, so the current tint is reapplied to each newly set
        // drawable.
        h.setImageResourceId(android.R.drawable.star_off);
        assertEquals(red, view.getDrawable().getColorFilter());
        // Changing the mode rebuilds the filter with the stored red colour.
        h.setImageTintMode(PorterDuff.Mode.SCREEN);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SCREEN), view.getDrawable().getColorFilter());
        // Resource id 0 clears the drawable.
        h.setImageResourceId(0);
        assertNull(view.getDrawable());
        CompositeHandler plain = new CompositeHandler(new ImageView(ctx), 0);
        plain.setImageResourceId(android.R.drawable.star_big_on);
        plain.setImageTintList(ColorStateList.valueOf(Color.RED));
        // Tinting through the handler must not show up on a drawable freshly loaded from the same
        // resource.
        assertNull(ctx.getDrawable(android.R.drawable.star_big_on).getColorFilter());
    }

    @Test
    public void c15_basicMessageChannelSendsAndHandles() {
        DartRunner runner = new DartRunner();
        MessageCodec codec = DefaultMessageCodec.INSTANCE;
        CompositeHandler channel = new CompositeHandler(runner, "chat", codec);
        List<Object> replies = new ArrayList<>();
        // No Dart handler is registered for "chat" yet, so the reply callback receives null.
        channel.sendMessage("hi", replies::add);
        // The Dart-side handler decodes the message and replies with the encoded "dart got hi".
        runner.setDartHandler("chat", (message, reply) -> reply.reply(codec.encode("dart got " + codec.decode(message))));
        channel.sendMessage("hi", replies::add);
        // A null reply callback is allowed. The reply is dropped and nothing is added to replies.
        channel.sendMessage("unanswered", null);
        // The host handler receives the already-decoded message, and its reply is encoded before
        // it goes back.
        channel.setMessageHandler((message, reply) -> reply.reply("echo " + message));
        runner.sendFromDart("chat", codec.encode("ping"), r -> replies.add(codec.decode(r)));
        // With the handler cleared, a later message from Dart gets a null reply.
        channel.setMessageHandler(null);
        runner.sendFromDart("chat", codec.encode("ping"), r -> replies.add(codec.decode(r)));
        assertEquals(Arrays.asList(null, "dart got hi", "echo ping", null), replies);
    }

    @Test
    public void c16_accessibilityChannelDispatchesActionsAndRoutesMessages() {
        DartRunner runner = new DartRunner();
        FlutterJNI jni = new FlutterJNI();
        CompositeHandler h = new CompositeHandler(runner, jni);
        // The node id, the action and an optional argument reach the JNI object. When no argument
        // is passed it is recorded as null.
        h.dispatchSemanticsAction(3, AccessibilityAction.TAP);
        h.dispatchSemanticsAction(4, AccessibilityAction.SET_TEXT, "x");
        assertEquals(Arrays.asList(Arrays.asList(3, AccessibilityAction.TAP, null), Arrays.asList(4, AccessibilityAction.SET_TEXT, "x")), jni.semanticsActions);
        MessageCodec codec = DefaultMessageCodec.INSTANCE;
        List<Object> replies = new ArrayList<>();
        // Before tertiary holds a handler, messages on this channel get a null reply.
        runner.sendFromDart("flutter/accessibility", codec.encode("announce"), r -> replies.add(codec.decode(r)));
        // tertiary holds the handler that accessibility-channel messages are routed to. It gets
        // the decoded message.
        h.tertiary = (messaging.MessageHandler) (message, reply) -> reply.reply("handled " + message);
        runner.sendFromDart("flutter/accessibility", codec.encode("announce"), r -> replies.add(codec.decode(r)));
        assertEquals(Arrays.asList(null, "handled announce"), replies);
    }

    @Test
    public void c17c18_deferredComponentAndProcessTextChannelsAreHandled() {
        DartRunner runner = new DartRunner();
        CompositeHandler deferred = new CompositeHandler(runner);
        CompositeHandler processText = new CompositeHandler(runner, ctx.getPackageManager());
        List<Object> replies = new ArrayList<>();
        // The encoded list holds a method name and null arguments. The same buffer is reused, so
        // each later send calls rewind first because the previous read moved its position.
        java.nio.ByteBuffer call = DefaultMessageCodec.INSTANCE.encode(new ArrayList<>(Arrays.asList("ProcessText.queryTextActions", null)));
        runner.sendFromDart("flutter/deferredcomponent", call, replies::add);
        runner.sendFromDart("flutter/processtext", call.rewind(), replies::add);
        // Until secondary and tertiary are set, neither channel replies at all.
        assertTrue(replies.isEmpty());
        deferred.secondary = new Object();
        processText.tertiary = new Object();
        runner.sendFromDart("flutter/deferredcomponent", call.rewind(), replies::add);
        runner.sendFromDart("flutter/processtext", call.rewind(), replies::add);
        // Once the fields are set, each channel answers the same call with a null reply.
        assertEquals(Arrays.asList(null, null), replies);
    }

    @Test
    public void c19c20_fallsBackToRecaptchaAndRetriesOnceWithFreshToken() {
        FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.initializeApp("recaptcha"));
        RecaptchaAction action = new RecaptchaAction("signIn");
        List<Object> tokens = new ArrayList<>();
        // Records each token it is given. A token ending in ":0" fails with
        // INVALID_RECAPTCHA_TOKEN and any other succeeds. Tokens follow action:tenant:counter, as
        // the expected values show.
        authflow.TokenContinuation call = t -> {
            tokens.add(t.getResult());
            return ((String) t.getResult()).endsWith(":0") ? Tasks.forException(new Exception("INVALID_RECAPTCHA_TOKEN"))
                    : Tasks.forResult("signed in with " + t.getResult());
        };
        CompositeHandler h = new CompositeHandler(action, auth, "tenant", call);
        // MISSING_RECAPTCHA_TOKEN makes the handler fetch a token and call again. The first token,
        // ":0", is invalid, so one retry with the fresh token ":1" succeeds.
        Task result = (Task) h.then(Tasks.forException(new Exception("MISSING_RECAPTCHA_TOKEN")));
        // Runs the pending main-looper tasks so the chained continuations complete before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("signed in with signIn:tenant:1", result.getResult());
        assertEquals(Arrays.asList("signIn:tenant:0", "signIn:tenant:1"), tokens);
        // The fallback leaves a RecaptchaHelper installed on the FirebaseAuth instance.
        assertTrue(auth.getRecaptchaHelper() instanceof sessions.RecaptchaHelper);
        assertEquals("ok", ((Task) h.then(Tasks.forResult("ok"))).getResult());
        Exception other = new Exception("USER_DISABLED");
        // Any other failure passes through with the same exception object.
        assertSame(other, ((Task) h.then(Tasks.forException(other))).getException());
        Task failed = Tasks.forException(other);
        // Built from an existing helper, this handler returns the very same failed Task for an
        // error unrelated to reCAPTCHA.
        assertSame(failed, new CompositeHandler((sessions.RecaptchaHelper) auth.getRecaptchaHelper(), call, action, "t").then(failed));
    }

    /**
     * Returns a Binder that reads the interface token, account and scope. A null answer writes a
     * null Bundle, a non-empty answer is returned as is, and an empty one is replaced by an
     * authtoken made of the account name, the scope and extra "x".
     */
    private static Binder authService(Bundle answer) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(zze.DESCRIPTOR);
                Account account = data.readParcelable(Account.class.getClassLoader(), Account.class);
                String scope = data.readString();
                Bundle out = answer;
                if (answer != null && answer.isEmpty()) {
                    out = new Bundle();
                    // The extras Bundle is read only in this branch, after the account and scope,
                    // which matches the order the caller writes them.
                    out.putString("authtoken", account.name + "|" + scope + "|" + data.readBundle().getString("x"));
                }
                // The exception header must precede the Bundle, because a caller reads the reply
                // in that order.
                reply.writeNoException();
                reply.writeBundle(out);
                return true;
            }
        };
    }

    @Test
    public void c21_fetchesTokenThroughAuthServiceBinder() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("x", "extra");
        CompositeHandler h = new CompositeHandler(0, "oauth2:email", new Account("me@x", "com.google"), extras, ctx);
        // The authtoken built by the Binder comes back as the result, so the scope, account and
        // extras were all sent.
        assertEquals("me@x|oauth2:email|extra", h.fetchAccountData(authService(new Bundle())));
        // A null Bundle in the reply raises IOException with this exact message.
        IOException e = assertThrows(IOException.class, () -> h.fetchAccountData(authService(null)));
        assertEquals("Service call returned null", e.getMessage());
        Bundle error = new Bundle();
        error.putString("Error", "BadAuthentication");
        // A reply whose "Error" key holds a value raises ApiException instead of returning a
        // token.
        assertThrows(api.ApiException.class, () -> h.fetchAccountData(authService(error)));
    }
}
