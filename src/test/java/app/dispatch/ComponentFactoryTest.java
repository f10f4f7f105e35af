/*
 * Tests ComponentFactory, whose int constructor argument decides what each of its methods does.
 * The same get(), create() or fromBundle() call returns different objects for different ints.
 * Covered areas include Tink-style MAC parameter and key serialization, MAC primitives checked
 * against JCE reference MACs, Firebase-style executors and components, media objects rebuilt from
 * Bundles, and small pass-through jobs. The F labels group the tests by the factory behaviour they
 * cover.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import ads.AdState;
import audio.AudioAttributesBundle;
import builders.CmacKeyMarker;
import builders.HmacKeyMarker;
import builders.ParametersBuilder;
import bytes.Bytes;
import com.google.android.exoplayer2.decoder.midi.MidiExtractor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.shaded.protobuf.LiteralByteString;
import com.google.firebase.datatransport.TransportFactory;
import com.google.firebase.installations.FirebaseInstallations;
import crypto.MacPrimitive;
import extract.Extractor;
import executors.DefaultExecutor;
import keys.SecretBytesWrapper;
import mac.AesCmacKeyParams;
import mac.AesCmacParameters;
import mac.HashType;
import mac.HmacKeyParams;
import mac.HmacParameters;
import mac.HmacVariant;
import mac.KeyVariant;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import proto.KeyDataBuilderProto;
import proto.KeyDataProto;
import proto.KeyMaterialTypeProto;
import proto.OutputPrefixType;
import reports.Report;
import useragent.AgentPublisher;
import useragent.ComponentDependency;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    private static final String HMAC_URL = "type.googleapis.com/google.crypto.tink.HmacKey";
    private static final String CMAC_URL = "type.googleapis.com/google.crypto.tink.AesCmacKey";

    /**
     * Produces deterministic key bytes with the pattern i*7+1 truncated to a signed byte, e.g. n=3
     * gives {1, 8, 15}, and i=19 gives 134, which wraps to -122. Reference MACs can therefore
     * recompute the same key.
     */
    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (i * 7 + 1);
        }
        return b;
    }

    /**
     * The key length always equals the parameters' keySize, and the id requirement is passed
     * through unchanged for the prefix checks.
     */
    private static HmacKeyParams hmacKey(HmacParameters p, Integer id) throws GeneralSecurityException {
        ParametersBuilder b = new ParametersBuilder((HmacKeyMarker) null);
        b.parameters = p;
        b.value = new SecretBytesWrapper(Bytes.copyFrom(bytes(p.keySize)), 5);
        b.idRequirement = id;
        return b.buildHmacKey();
    }

    /**
     * Computes an independent JCE MAC and truncates it to the tag length, giving the expected
     * bytes for the factory's primitive.
     */
    private static byte[] hmac(String alg, byte[] key, byte[] data, int tag) throws Exception {
        Mac mac = Mac.getInstance(alg);
        mac.init(new SecretKeySpec(key, alg));
        return Arrays.copyOf(mac.doFinal(data), tag);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * Builds a RAW-prefixed template so parse tests can feed in arbitrary type URLs and raw value
     * bytes.
     */
    private static ProtoParametersSerialization template(String url, byte[] value) {
        KeyDataBuilderProto b = KeyDataProto.newBuilder();
        b.setTypeUrl(url);
        b.setValue(LiteralByteString.copyFrom(value, 0, value.length));
        b.setOutputPrefixType(OutputPrefixType.RAW);
        return ProtoParametersSerialization.create((KeyDataProto) b.build());
    }

    /**
     * Builds a key serialization with SYMMETRIC material, matching what serializeKey emits for
     * both MAC types.
     */
    private static ProtoKeySerialization key(String url, byte[] value, OutputPrefixType type, Integer id) throws GeneralSecurityException {
        return ProtoKeySerialization.create(url, LiteralByteString.copyFrom(value, 0, value.length), KeyMaterialTypeProto.SYMMETRIC, type, id);
    }

    // F1
    @Test
    public void aesCmacParametersRoundTripAsTemplateWithWireBytes() throws Exception {
        AesCmacParameters p = (AesCmacParameters) new ComponentFactory(1).get();
        ProtoParametersSerialization s = new ComponentFactory(7).serializeParameters(p);
        assertEquals(CMAC_URL, s.keyTemplate.getTypeUrl());
        assertEquals(OutputPrefixType.TINK, s.keyTemplate.getOutputPrefixType());
        // AesCmacKeyFormat{key_size(1)=32, params(2)={tag_size(1)=16}}
        assertArrayEquals(new byte[]{0x08, 0x20, 0x12, 0x02, 0x08, 0x10}, s.keyTemplate.getValue().toByteArray());
        // Parsing the serialized template must reproduce parameters equal to those produced by
        // get().
        assertEquals(p, new ComponentFactory(8).parseParameters(s));
        // A template with the HMAC URL given to the CMAC parser is rejected with
        // IllegalArgumentException, before any value parsing.
        assertThrows(IllegalArgumentException.class, () -> new ComponentFactory(8).parseParameters(template(HMAC_URL, new byte[0])));
        // A truncated value under the right URL fails during parsing with GeneralSecurityException
        // instead.
        assertThrows(GeneralSecurityException.class, () -> new ComponentFactory(8).parseParameters(template(CMAC_URL, new byte[]{0x08})));
    }

    // F2
    @Test
    public void aesCmacKeyRoundTripAndVersionCheck() throws Exception {
        ParametersBuilder b = new ParametersBuilder((CmacKeyMarker) null);
        b.parameters = new AesCmacParameters(16, 12, KeyVariant.DEFAULT);
        b.value = new SecretBytesWrapper(Bytes.copyFrom(bytes(16)), 5);
        // A non-null id requirement goes with the TINK prefix type that the serialization is
        // asserted to carry.
        b.idRequirement = 0x01020304;
        AesCmacKeyParams k = b.buildCmacKey();
        ProtoKeySerialization s = new ComponentFactory(9).serializeKey(k);
        assertEquals(CMAC_URL, s.typeUrl);
        assertEquals(KeyMaterialTypeProto.SYMMETRIC, s.keyMaterialType);
        assertEquals(OutputPrefixType.TINK, s.outputPrefixType);
        AesCmacKeyParams back = (AesCmacKeyParams) new ComponentFactory(10).parseKey(s);
        assertEquals(k.parameters, back.parameters);
        assertArrayEquals(bytes(16), ((Bytes) back.keyBytes.value).toByteArray());
        assertEquals(k.idRequirement, back.idRequirement);

        // A hand-encoded CMAC key that the parser is expected to reject because of its version.
        byte[] v1 = concat(new byte[]{0x08, 0x01, 0x12, 0x10}, concat(bytes(16), new byte[]{0x1a, 0x02, 0x08, 0x10}));
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> new ComponentFactory(10).parseKey(key(CMAC_URL, v1, OutputPrefixType.RAW, null)));
        assertEquals("Only version 0 keys are accepted", e.getMessage());
    }

    // F3
    @Test
    public void hmacParametersRoundTripAndVersionCheck() throws Exception {
        HmacParameters p = (HmacParameters) new ComponentFactory(4).get();
        ProtoParametersSerialization s = new ComponentFactory(0).serializeParameters(p);
        assertEquals(HMAC_URL, s.keyTemplate.getTypeUrl());
        assertEquals(p, new ComponentFactory(0).parseParameters(s));
        // HmacKeyFormat{params(1)={hash(1)=SHA256, tag_size(2)=16}, key_size(2)=32, version(3)=1}
        byte[] v1 = {0x0a, 0x04, 0x08, 0x03, 0x10, 0x10, 0x10, 0x20, 0x18, 0x01};
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> new ComponentFactory(0).parseParameters(template(HMAC_URL, v1)));
        // The error message names the rejected version number.
        assertEquals("Parsing HmacParameters failed: unknown Version 1", e.getMessage());
    }

    // F4
    @Test
    public void hmacKeyRoundTripAndWrongUrl() throws Exception {
        // The CRUNCHY variant maps to the CRUNCHY output prefix, and the id 77 survives the round
        // trip.
        HmacKeyParams k = hmacKey(new HmacParameters(64, 64, HmacVariant.CRUNCHY, HashType.SHA512), 77);
        ProtoKeySerialization s = new ComponentFactory(0).serializeKey(k);
        assertEquals(HMAC_URL, s.typeUrl);
        assertEquals(OutputPrefixType.CRUNCHY, s.outputPrefixType);
        HmacKeyParams back = (HmacKeyParams) new ComponentFactory(0).parseKey(s);
        assertEquals(k.parameters, back.parameters);
        assertArrayEquals(bytes(64), ((Bytes) back.keyBytes.value).toByteArray());
        assertEquals(Integer.valueOf(77), back.idRequirement);
        // A CMAC type URL given to the HMAC key parser is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ComponentFactory(0).parseKey(key(CMAC_URL, new byte[0], OutputPrefixType.RAW, null)));
    }

    // F5
    @Test
    public void hmacPrimitiveComputesPrefixedHmac() throws Exception {
        HmacKeyParams k = hmacKey(new HmacParameters(32, 16, HmacVariant.DEFAULT, HashType.SHA256), 0x11223344);
        MacPrimitive mac = (MacPrimitive) new ComponentFactory(0).constructPrimitive(k);
        byte[] data = "hello".getBytes(StandardCharsets.UTF_8);
        // The expected MAC is a 5-byte prefix, the byte 1 followed by the id 0x11223344 in
        // big-endian order, then the 16-byte truncated HMAC-SHA256 of "hello": 21 bytes in total.
        byte[] expected = concat(new byte[]{1, 0x11, 0x22, 0x33, 0x44}, hmac("HmacSHA256", bytes(32), data, 16));
        assertArrayEquals(expected, mac.computeMac(data));
        mac.verifyMac(expected, data);
        // Index 7 lies past the 5-byte prefix, so the flip corrupts the tag itself and
        // verification must fail.
        expected[7] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> mac.verifyMac(expected, data));
    }

    // F6
    @Test
    public void legacyProtoKeyMacGoesThroughRegistryWithPrefix() throws Exception {
        HmacKeyParams k = hmacKey(new HmacParameters(16, 10, HmacVariant.LEGACY, HashType.SHA1), 5);
        ProtoKeySerialization s = new ComponentFactory(0).serializeKey(k);
        MacPrimitive mac = (MacPrimitive) new ComponentFactory(1).constructPrimitive(new com.google.crypto.tink.internal.LegacyProtoKey(s));
        byte[] data = {1, 2, 3};
        // The legacy variant uses a prefix of 0 plus the id, and it MACs the data with an extra 0
        // byte appended, {1,2,3,0}. With a 10-byte tag that makes 15 bytes.
        byte[] expected = concat(new byte[]{0, 0, 0, 0, 5}, hmac("HmacSHA1", bytes(16), new byte[]{1, 2, 3, 0}, 10));
        assertArrayEquals(expected, mac.computeMac(data));
        // The registry path through LegacyProtoKey and the direct key path must produce identical
        // MACs.
        assertArrayEquals(expected, ((MacPrimitive) new ComponentFactory(0).constructPrimitive(k)).computeMac(data));
        mac.verifyMac(expected, data);
        // The same key bytes with the UNKNOWN_PREFIX output type must be refused when a primitive
        // is built.
        ProtoKeySerialization unknown = ProtoKeySerialization.create(HMAC_URL, s.value, KeyMaterialTypeProto.SYMMETRIC, OutputPrefixType.UNKNOWN_PREFIX, 5);
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> new ComponentFactory(1).constructPrimitive(new com.google.crypto.tink.internal.LegacyProtoKey(unknown)));
        assertEquals("unknown output prefix type", e.getMessage());
    }

    // F7
    @Test
    public void presetsGiveTheirParameters() throws Exception {
        // Ints 2–5 give HMAC presets that differ in key size, tag size and hash, and int 9 gives
        // the 32-byte AES-CMAC preset.
        assertEquals(new HmacParameters(32, 16, HmacVariant.DEFAULT, HashType.SHA256), new ComponentFactory(2).get());
        assertEquals(new HmacParameters(32, 32, HmacVariant.DEFAULT, HashType.SHA256), new ComponentFactory(3).get());
        assertEquals(new HmacParameters(64, 32, HmacVariant.DEFAULT, HashType.SHA512), new ComponentFactory(4).get());
        assertEquals(new HmacParameters(64, 64, HmacVariant.DEFAULT, HashType.SHA512), new ComponentFactory(5).get());
        assertEquals(new AesCmacParameters(32, 16, KeyVariant.DEFAULT), new ComponentFactory(9).get());
    }

    // F8
    @Test
    public void executorsRunTasksAndUiExecutorPostsToMainLooper() throws Exception {
        // Ints 0–2 each give a ScheduledExecutorService that is returned again on later creates
        // and runs tasks on threads named with a "Firebase" prefix.
        for (int v = 0; v < 3; v++) {
            ScheduledExecutorService ex = (ScheduledExecutorService) new ComponentFactory(v).create(null);
            assertSame(ex, new ComponentFactory(v).create(null));
            assertTrue(ex.submit(() -> Thread.currentThread().getName()).get().startsWith("Firebase"));
        }
        // Different ints give different executors, so the pools are not shared.
        assertNotSame(new ComponentFactory(0).create(null), new ComponentFactory(1).create(null));
        boolean[] ran = {false};
        ((DefaultExecutor) new ComponentFactory(3).create(null)).execute(() -> ran[0] = true);
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    // F9, F13
    @Test
    public void transportFactoriesQueueReportsEncodedAsJson() throws Exception {
        // Ints 6, 4 and 5 give transport factories aimed at the "cct", "cct-legacy" and
        // "cct-backend" destinations.
        TransportFactory a = (TransportFactory) new ComponentFactory(6).create(null);
        assertEquals("cct", a.destination);
        assertEquals("cct-legacy", ((TransportFactory) new ComponentFactory(4).create(null)).destination);
        assertEquals("cct-backend", ((TransportFactory) new ComponentFactory(5).create(null)).destination);
        // ComponentFactory(0) acts as the encoder, so the queued bytes are the report as UTF-8
        // JSON with event and timeMillis.
        a.send(new Report("open", 42L), new ComponentFactory(0));
        JSONObject json = new JSONObject(new String(a.queued.get(0), StandardCharsets.UTF_8));
        assertEquals("open", json.getString("event"));
        assertEquals(42L, json.getLong("timeMillis"));
        // Encoding a null report throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new ComponentFactory(0).apply(null));
    }

    // F10
    @Test
    public void installationsKeepOneRandomId() {
        FirebaseInstallations fi = (FirebaseInstallations) new ComponentFactory(7).create(null);
        String id = fi.getId().getResult();
        // The installation id is 22 characters long and stays the same across getId() calls.
        assertEquals(22, id.length());
        assertEquals(id, fi.getId().getResult());
    }

    // F11
    @Test
    public void userAgentListsDependenciesAndSharesTheRegistry() {
        // The dependency set is unordered, yet the user agent lists fire-a before fire-b, so
        // entries come out sorted.
        AgentPublisher p = (AgentPublisher) new ComponentFactory(8).create(type ->
                new HashSet<>(Arrays.asList(new ComponentDependency("fire-b", "2"), new ComponentDependency("fire-a", "1"))));
        // Versions added to the shared singleton registry also appear in the publisher's user
        // agent.
        useragent.ComponentSingleton.instance.versions.add(new ComponentDependency("kotlin", "1.9"));
        assertEquals("fire-a/1 fire-b/2 kotlin/1.9", p.getUserAgent());
        new ComponentFactory(9).create(type -> Collections.emptySet());
        // The shared registry still holds only the entry added by hand; the container's
        // dependencies were not copied into it.
        assertEquals(1, useragent.ComponentSingleton.instance.versions.size());
    }

    // F12, F14, F22, F24, F25, F26
    @Test
    public void smallPassThroughJobs() throws Exception {
        List<Object> components = Collections.singletonList("c");
        // processRegistrar hands back the registrar's list itself, not a copy.
        assertSame(components, new ComponentFactory(0).processRegistrar(() -> components));
        // then(null) yields 403 for int 21 and -1 for int 0.
        assertEquals(403, new ComponentFactory(21).then(null));
        assertEquals(-1, new ComponentFactory(0).then(null));
        ComponentFactory f = new ComponentFactory(0);
        // Each createExtractors call returns a new array whose first entry is a DefaultExtractor.
        assertNotSame(f.createExtractors(), f.createExtractors(null, null));
        assertEquals(single.DefaultExtractor.class, f.createExtractors()[0].getClass());
        // evaluate is true for (3,'C','O','M','M') and (2,'M','L','L',0) but false for
        // (3,'M','L','L',0) and (3,'T','I','T','2'), so the leading int changes the result for the
        // same characters.
        assertTrue(f.evaluate(3, 'C', 'O', 'M', 'M'));
        assertTrue(f.evaluate(2, 'M', 'L', 'L', 0));
        assertFalse(f.evaluate(3, 'M', 'L', 'L', 0));
        assertFalse(f.evaluate(3, 'T', 'I', 'T', '2'));
        int[] runs = {0};
        // accept runs the pending action once, synchronously.
        f.accept((checks.PendingAction) () -> runs[0]++);
        assertEquals(1, runs[0]);
        View view = new View(RuntimeEnvironment.getApplication());
        // matches is false until the view is focusable in touch mode and actually holds focus.
        assertFalse(f.matches(view));
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        assertTrue(f.matches(view));
    }

    // F15, F16, F17
    @Test
    public void ratingsFromBundles() {
        Bundle b = new Bundle();
        b.putInt(RatingTypeBundleKey.FIELD_RATING_TYPE, 2);
        // With rating type 2 and no star fields, the result is RecordFilter(5), so a missing
        // max-stars value defaults to 5.
        assertEquals(new RecordFilter(5), new ComponentFactory(3).fromBundle(b));
        b.putInt(RecordFilter.FIELD_MAX_STARS, 4);
        b.putFloat(RecordFilter.FIELD_STAR_RATING, 3.5f);
        // The same bundle is mutated step by step, so each later case still carries the keys set
        // earlier.
        assertEquals(new RecordFilter(3.5f, 4), new ComponentFactory(4).fromBundle(b));
        b.putInt(RatingTypeBundleKey.FIELD_RATING_TYPE, 3);
        assertEquals(new ConsentStatus(), new ComponentFactory(5).fromBundle(b));
        b.putBoolean(ConsentStatus.FIELD_RATED, true);
        b.putBoolean(ConsentStatus.FIELD_THUMBS_UP, true);
        assertEquals(new ConsentStatus(true), new ComponentFactory(3).fromBundle(b));
        // Factory 4 only accepts the star-rating type, so type 3 is rejected, while factory 3
        // dispatches on whichever type is set.
        assertThrows(IllegalArgumentException.class, () -> new ComponentFactory(4).fromBundle(b));
        b.putInt(RatingTypeBundleKey.FIELD_RATING_TYPE, 0);
        // Type 0 yields NoRatingFactory(true) because the rated flag set earlier is still in the
        // bundle.
        assertEquals(new NoRatingFactory(true), new ComponentFactory(3).fromBundle(b));
        b.putInt(RatingTypeBundleKey.FIELD_RATING_TYPE, 1);
        assertEquals(new ThumbsRatingFactory(), new ComponentFactory(3).fromBundle(b));
        b.putInt(RatingTypeBundleKey.FIELD_RATING_TYPE, 9);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new ComponentFactory(3).fromBundle(b));
        assertEquals("Unknown RatingType: 9", e.getMessage());
    }

    // F18, F19
    @Test
    public void timelinePeriodAndWindowFromBundles() {
        Bundle b = new Bundle();
        b.putInt(TimelinePeriod.FIELD_INDEX, 2);
        b.putLong(TimelinePeriod.FIELD_POSITION, 500L);
        // Absent fields take defaults, including -9223372036854775807L, which is one above
        // Long.MIN_VALUE, and AdState.NONE.
        assertEquals(new TimelinePeriod().set(null, null, 2, -9223372036854775807L, 500L, AdState.NONE, false),
                new ComponentFactory(7).fromBundle(b));

        Bundle w = new Bundle();
        w.putBoolean(TimelineWindow.FIELD_SEEKABLE, true);
        w.putBoolean(TimelineWindow.FIELD_PLACEHOLDER, true);
        w.putInt(TimelineWindow.FIELD_LAST_INDEX, 3);
        TimelineWindow window = (TimelineWindow) new ComponentFactory(8).fromBundle(w);
        TimelineWindow expected = new TimelineWindow().set(TimelineWindow.SINGLE_UID, MediaMetadataBundle.EMPTY, null,
                -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, true, false, null, 0L, -9223372036854775807L, 0, 3, 0L);
        // The placeholder flag is set on the expected window separately so it matches the value
        // read from the bundle.
        expected.isPlaceholder = true;
        assertEquals(expected, window);
    }

    // F20
    @Test
    public void tracksGroupFillsMissingArraysToGroupLength() {
        Bundle format = new Bundle();
        format.putString(media.MediaFormat.KEY_SAMPLE_MIME_TYPE, "audio/mp4a-latm");
        Bundle group = new Bundle();
        group.putParcelableArrayList(source.FormatGroup.KEY_FORMATS, new java.util.ArrayList<>(Arrays.asList(format, format)));
        Bundle b = new Bundle();
        b.putBundle(TrackSelectionBundle.FIELD_TRACK_GROUP, group);
        b.putBoolean(TrackSelectionBundle.FIELD_ADAPTIVE, true);
        TrackSelectionBundle t = (TrackSelectionBundle) new ComponentFactory(10).fromBundle(b);
        assertEquals(2, t.mediaTrackGroup.length);
        assertTrue(t.adaptiveSupported);
        // The support and selection arrays are absent from the bundle, so they are filled with
        // zeros and false up to the group length of 2.
        assertArrayEquals(new int[2], t.trackSupport);
        assertArrayEquals(new boolean[2], t.trackSelected);
        // A bundle with no track group throws NullPointerException, so the group is required.
        assertThrows(NullPointerException.class, () -> new ComponentFactory(10).fromBundle(new Bundle()));
    }

    // F21
    @Test
    public void audioAttributesUseDefaultsForAbsentKeys() {
        Bundle b = new Bundle();
        b.putInt(AudioAttributesBundle.FIELD_USAGE, 0);
        b.putInt(AudioAttributesBundle.FIELD_FLAGS, 4);
        // Only usage and flags are present; content type, allowed capture policy and
        // spatialization take the defaults 0, 1 and 0.
        assertEquals(new AudioAttributesBundle(0, 4, 0, 1, 0), new ComponentFactory(11).fromBundle(b));
    }

    // F23
    @Test
    public void extensionConstructorsFollowTheLibrary() throws ReflectiveOperationException {
        // Int 17 gives no extractor constructor, while int 0 gives the MidiExtractor no-argument
        // constructor, which can build a working instance.
        assertNull(new ComponentFactory(17).getExtractorConstructor());
        Constructor<? extends Extractor> midi = new ComponentFactory(0).getExtractorConstructor();
        assertEquals(MidiExtractor.class, midi.getDeclaringClass());
        assertTrue(midi.newInstance() instanceof Extractor);
    }
}
