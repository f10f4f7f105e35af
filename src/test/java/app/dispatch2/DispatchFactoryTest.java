/*
 * Drives DispatchFactory, whose int constructor argument picks one of many roles: choosing a track
 * extractor, scoring codecs, serving extractors, building AEAD primitives from keys, and
 * rebuilding media objects from Bundles. The key tests build Tink-style keys, turn each into a
 * primitive with constructPrimitive, and run it through roundTrip, which checks the output prefix
 * and that tampering or wrong associated data fails. The Bundle tests mainly check defaults when
 * keys are absent and fields that are only read together.
 */
package app.dispatch2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import app.platform.CompositeHandler;

import aead.AesEaxVariant;
import aead.AesGcmVariant;
import aead.NativeAead;
import aead.PrefixedAead;
import ads.AdGroup;
import ads.AdState;
import aeadkeys.*;
import bytes.Bytes;
import chunk.TrackChunkExtractor;
import codec.CodecInfo;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.shaded.protobuf.LiteralByteString;
import extract.Extractor;
import extract.ParserFactory;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import keys.SecretBytesWrapper;
import mac.HashType;
import media.MediaFormat;
import mkv.MkvExtractor;
import mp4.FragmentedExtractor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import primitive.AeadPrimitive;
import proto.KeyMaterialTypeProto;
import proto.OutputPrefixType;
import selection.GroupOverride;
import selection.SelectionOverride;
import single.DefaultExtractor;
import source.FormatGroup;
import source.FormatGroupArray;
import source.ResourceHolder;
import text.TextCue;
import video.ColorInfo;
import video.VideoSize;

@RunWith(RobolectricTestRunner.class)
public class DispatchFactoryTest {
    /**
     * Fourteen UTF-8 bytes; the ciphertext length checks below depend on this length.
     */
    private static final byte[] PLAINTEXT = "attack at dawn".getBytes(StandardCharsets.UTF_8);
    private static final byte[] AAD = {7, 8, 9};
    private static final String GCM_URL = "type.googleapis.com/google.crypto.tink.AesGcmKey";

    /**
     * Fresh random key bytes per call, so tests never share key material.
     */
    private static byte[] random(int size) {
        byte[] bytes = new byte[size];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    private static SecretBytesWrapper secret(byte[] key) {
        return new SecretBytesWrapper(Bytes.copyFrom(key), 5);
    }

    /**
     * Kinds 23 to 30 select how the key is turned into a primitive.
     */
    private static Object construct(int kind, key.BaseKey key) throws GeneralSecurityException {
        return new DispatchFactory(kind).constructPrimitive(key);
    }

    /** Encrypts, checks the prefix, decrypts, and expects a flipped byte or other data to fail. */
    private static byte[] roundTrip(Object primitive, byte[] prefix) throws GeneralSecurityException {
        // Builds its checks from each successful encrypt: the prefix match, an exact decrypt, and
        // rejection for empty associated data, a flipped last byte and a flipped first prefix
        // byte.
        AeadPrimitive aead = (AeadPrimitive) primitive;
        byte[] ciphertext = aead.encrypt(PLAINTEXT, AAD);
        assertArrayEquals(prefix, Arrays.copyOf(ciphertext, prefix.length));
        assertArrayEquals(PLAINTEXT, aead.decrypt(ciphertext, AAD));
        // Decrypting with different associated data must fail, showing AAD is bound into the tag.
        assertThrows(GeneralSecurityException.class, () -> aead.decrypt(ciphertext, new byte[0]));
        byte[] flipped = ciphertext.clone();
        flipped[flipped.length - 1] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> aead.decrypt(flipped, AAD));
        byte[] otherPrefix = ciphertext.clone();
        otherPrefix[0] ^= 1;
        // Changing the first prefix byte must fail, so the prefix is checked against the key, not
        // skipped.
        assertThrows(GeneralSecurityException.class, () -> aead.decrypt(otherPrefix, AAD));
        return ciphertext;
    }

    @Test
    public void createTrackExtractorPicksByContainerMime() {
        MediaFormat webm = new MediaFormat("1", "video/webm", "video/x-vnd.on2.vp9");
        // A WebM container gets a Matroska extractor with flags 1, carrying the track id and the
        // exact format object.
        TrackChunkExtractor mkv = DispatchFactory.createTrackExtractor(3, webm, false, new ArrayList(), null);
        assertEquals(1, ((MkvExtractor) mkv.extractor).flags);
        assertEquals(3, mkv.trackId);
        assertSame(webm, mkv.format);
        // A plain text container yields no chunk extractor at all.
        assertNull(DispatchFactory.createTrackExtractor(1, new MediaFormat("2", "text/vtt", "text/vtt"), true, new ArrayList(), null));
        // Subtitles in fragmented MP4 carry a text sample type but still need the MP4 extractor.
        ArrayList captions = new ArrayList();
        ParserFactory parsers = new ParserFactory() {};
        TrackChunkExtractor mp4 = DispatchFactory.createTrackExtractor(2, new MediaFormat("3", "video/mp4", "application/ttml+xml"), true, captions, parsers);
        FragmentedExtractor fragmented = (FragmentedExtractor) mp4.extractor;
        assertEquals(4, fragmented.flags);
        assertSame(captions, fragmented.closedCaptionFormats);
        assertSame(parsers, fragmented.subtitleParserFactory);
        // A format with no mime types falls back to the fragmented MP4 extractor, here with flags
        // 0.
        assertEquals(0, ((FragmentedExtractor) DispatchFactory.createTrackExtractor(2, new MediaFormat("4", null, null), false, captions, parsers).extractor).flags);
    }

    @Test
    public void codecScores() {
        // Kind 5 scores raw audio decoders: the Google and c2.android ones both score 1.
        DispatchFactory raw = new DispatchFactory(5);
        assertEquals(1, raw.getScore(new CodecInfo("OMX.google.raw.decoder", "audio/raw")));
        assertEquals(1, raw.getScore(new CodecInfo("c2.android.raw.decoder", "audio/raw")));
        // The MTK penalty applies below SDK 26 only; the tests run on SDK 35.
        assertEquals(0, raw.getScore(new CodecInfo("OMX.MTK.AUDIO.DECODER.RAW", "audio/raw")));
        // Kind 0 scores the OMX.google H.264 decoder 1 and the c2.android one 0.
        DispatchFactory software = new DispatchFactory(0);
        assertEquals(1, software.getScore(new CodecInfo("OMX.google.h264.decoder", "video/avc")));
        assertEquals(0, software.getScore(new CodecInfo("c2.android.avc.decoder", "video/avc")));
    }

    @Test
    public void releasesHeldResourceAndServesExtractors() {
        int[] released = {0};
        // Accepting a ResourceHolder runs its release callback exactly once.
        new DispatchFactory(0).accept(new ResourceHolder(() -> released[0]++));
        assertEquals(1, released[0]);
        DispatchFactory factory = new DispatchFactory(0);
        // create ignores the URI and headers here and returns a single default extractor; every
        // call builds new instances.
        Extractor[] first = factory.create(Uri.parse("https://example.test/a.mp4"), Map.of());
        Extractor[] second = factory.createExtractors();
        assertEquals(1, first.length);
        assertTrue(first[0] instanceof DefaultExtractor);
        assertNotSame(first[0], second[0]);
        // Kind 0 rejects this sample of bytes, answering false.
        assertFalse(factory.test(4, 'T', 'I', 'T', '2'));
    }

    @Test
    public void legacyKeyFindsAeadByTypeUrl() throws Exception {
        byte[] keyValue = random(32);
        byte[] proto = new byte[36];
        proto[0] = 0x08; // version 0
        proto[2] = 0x1a; // field 3, the key bytes
        proto[3] = 32;
        System.arraycopy(keyValue, 0, proto, 4, 32);
        // TINK prefix type with key id 0x0A0B0C0D gives the five-byte prefix 1, then the id
        // big-endian: 10, 11, 12, 13.
        ProtoKeySerialization serialization = ProtoKeySerialization.create(GCM_URL, LiteralByteString.copyFrom(proto, 0, proto.length), KeyMaterialTypeProto.SYMMETRIC, OutputPrefixType.TINK, 0x0A0B0C0D);
        byte[] ciphertext = roundTrip(construct(23, new LegacyProtoKey(serialization)), new byte[] {1, 10, 11, 12, 13});
        // The registry built AES-GCM from the key bytes in the proto.
        Object raw = construct(26, new GcmKey(new GcmParameters(32, 12, 16, AesGcmVariant.DEFAULT), secret(keyValue), OutputPrefixUtil.EMPTY_PREFIX));
        assertArrayEquals(PLAINTEXT, ((AeadPrimitive) raw).decrypt(Arrays.copyOfRange(ciphertext, 5, ciphertext.length), AAD));
        // CRUNCHY output uses the legacy prefix: a 0 byte, then key id 7 in four bytes.
        roundTrip(construct(23, new LegacyProtoKey(ProtoKeySerialization.create(GCM_URL, LiteralByteString.copyFrom(proto, 0, proto.length), KeyMaterialTypeProto.SYMMETRIC, OutputPrefixType.CRUNCHY, 7))), new byte[] {0, 0, 0, 0, 7});
        LegacyProtoKey unknown = new LegacyProtoKey(ProtoKeySerialization.create(GCM_URL, LiteralByteString.copyFrom(proto, 0, proto.length), KeyMaterialTypeProto.SYMMETRIC, OutputPrefixType.UNKNOWN_PREFIX, 7));
        // An unknown prefix type is rejected with a message naming it.
        assertEquals("unknown output prefix type UNKNOWN_PREFIX", assertThrows(GeneralSecurityException.class, () -> construct(23, unknown)).getMessage());
        LegacyProtoKey otherType = new LegacyProtoKey(ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.Unknown", LiteralByteString.copyFrom(proto, 0, proto.length), KeyMaterialTypeProto.SYMMETRIC, OutputPrefixType.RAW, null));
        // A type URL with no registered builder is rejected even with valid key bytes.
        assertThrows(GeneralSecurityException.class, () -> construct(23, otherType));
    }

    @Test
    public void ctrHmacEncryptsThenMacs() throws Exception {
        // Fills the builder's fields and builds the key; quaternary is the key id, so the TINK
        // prefix becomes 1, 1, 2, 3, 4.
        CompositeHandler builder = new CompositeHandler((Object) null);
        builder.primary = new CtrHmacParameters(16, 32, 12, 20, HashType.SHA256, aead.AesCtrHmacAeadVariant.TINK);
        builder.secondary = secret(random(16));
        builder.tertiary = secret(random(32));
        builder.quaternary = 0x01020304;
        byte[] ciphertext = roundTrip(construct(24, builder.buildAesCtrHmacAead()), new byte[] {1, 1, 2, 3, 4});
        // 5 prefix bytes, a 12-byte IV, 14 plaintext bytes and a 20-byte tag give 51.
        assertEquals(5 + 12 + PLAINTEXT.length + 20, ciphertext.length);
    }

    @Test
    public void eaxRoundTripAndTagSizeCheck() throws Exception {
        // Legacy prefix with id 7 gives 0, 0, 0, 0, 7.
        EaxKey key = new EaxKey(new EaxParameters(16, 16, 16, AesEaxVariant.DEFAULT), secret(random(16)), OutputPrefixUtil.getLegacyOutputPrefix(7));
        roundTrip(construct(25, key), new byte[] {0, 0, 0, 0, 7});
        EaxKey shortTag = new EaxKey(new EaxParameters(16, 16, 12, AesEaxVariant.DEFAULT), secret(random(16)), OutputPrefixUtil.EMPTY_PREFIX);
        // EAX accepts only 16-byte tags, so a 12-byte tag is rejected at construction.
        assertEquals("AesEaxJce only supports 16 byte tag size, not 12", assertThrows(GeneralSecurityException.class, () -> construct(25, shortTag)).getMessage());
    }

    @Test
    public void gcmIsStandardAesGcmAndChecksIvFirst() throws Exception {
        byte[] keyBytes = random(32);
        byte[] ciphertext = roundTrip(construct(26, new GcmKey(new GcmParameters(32, 12, 16, AesGcmVariant.DEFAULT), secret(keyBytes), OutputPrefixUtil.EMPTY_PREFIX)), new byte[0]);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Standard JCE AES-GCM decrypts the output: a 128-bit tag and an IV taken from the first
        // 12 bytes.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, ciphertext, 0, 12));
        cipher.updateAAD(AAD);
        // The rest after the IV is ciphertext with the tag appended, so no extra framing is added.
        assertArrayEquals(PLAINTEXT, cipher.doFinal(ciphertext, 12, ciphertext.length - 12));
        GcmKey bad = new GcmKey(new GcmParameters(32, 16, 12, AesGcmVariant.DEFAULT), secret(keyBytes), OutputPrefixUtil.EMPTY_PREFIX);
        // With both the IV and the tag wrong, the IV error is reported, so the IV size is checked
        // first.
        assertEquals("Expected IV Size 12, got 16", assertThrows(GeneralSecurityException.class, () -> construct(26, bad)).getMessage());
        GcmKey badTag = new GcmKey(new GcmParameters(32, 12, 12, AesGcmVariant.DEFAULT), secret(keyBytes), OutputPrefixUtil.EMPTY_PREFIX);
        assertEquals("Expected tag Size 16, got 12", assertThrows(GeneralSecurityException.class, () -> construct(26, badTag)).getMessage());
    }

    @Test
    public void streamAeadRoundTrip() throws Exception {
        byte[] ciphertext = roundTrip(construct(27, new ByteKey(secret(random(32)), OutputPrefixUtil.getTinkOutputPrefix(5))), new byte[] {1, 0, 0, 0, 5});
        // 5 prefix bytes, 14 plaintext bytes and 40 bytes of nonce and tag make 59.
        assertEquals(5 + 24 + PLAINTEXT.length + 16, ciphertext.length);
    }

    @Test
    public void fallbackAeadWhenJceLacksCipher() throws Exception {
        FallbackKey key = new FallbackKey(secret(random(32)), OutputPrefixUtil.getTinkOutputPrefix(9));
        byte[] prefix = {1, 0, 0, 0, 9};
        Object nativeAead = construct(28, key);
        assertTrue(nativeAead instanceof NativeAead);
        byte[] nativeCiphertext = roundTrip(nativeAead, prefix);
        // Sets NativeAead.CIPHER to null on this thread so the factory takes the fallback path;
        // the finally block removes it so later tests on the thread see the default again.
        NativeAead.CIPHER.set(null);
        try {
            Object fallback = construct(28, key);
            assertTrue(fallback instanceof PrefixedAead);
            roundTrip(fallback, prefix);
            // Both paths are ChaCha20-Poly1305 with the same layout.
            assertArrayEquals(PLAINTEXT, ((AeadPrimitive) fallback).decrypt(nativeCiphertext, AAD));
        } finally {
            NativeAead.CIPHER.remove();
        }
    }

    @Test
    public void remoteKeyUsesKeyServiceFoundByUri() throws Exception {
        RemoteKeyParameters parameters = new RemoteKeyParameters("android-keystore://backup-key");
        // The android-keystore URI resolves to a key service; kinds 29 and 30 reach the same key,
        // as decrypting across them shows.
        byte[] ciphertext = roundTrip(construct(29, new RemoteKey(parameters, OutputPrefixUtil.getTinkOutputPrefix(3))), new byte[] {1, 0, 0, 0, 3});
        Object again = construct(30, new RemoteKey(parameters, OutputPrefixUtil.getTinkOutputPrefix(3)));
        assertArrayEquals(PLAINTEXT, ((AeadPrimitive) again).decrypt(ciphertext, AAD));
        RemoteKey unknown = new RemoteKey(new RemoteKeyParameters("aws-kms://key"), OutputPrefixUtil.EMPTY_PREFIX);
        // A URI for which no key service is found makes construction fail.
        assertThrows(GeneralSecurityException.class, () -> construct(29, unknown));
    }

    /**
     * A minimal format Bundle: only id and sample mime are set.
     */
    private static Bundle format(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(MediaFormat.KEY_ID, id);
        bundle.putString(MediaFormat.KEY_SAMPLE_MIME_TYPE, "audio/mp4a-latm");
        return bundle;
    }

    /**
     * Formats are stored as a parcelable list, the form the group decoder reads.
     */
    private static Bundle group(String id, Bundle... formats) {
        Bundle bundle = new Bundle();
        bundle.putString(FormatGroup.KEY_ID, id);
        bundle.putParcelableArrayList(FormatGroup.KEY_FORMATS, new ArrayList<>(List.of(formats)));
        return bundle;
    }

    @Test
    public void trackGroupsFromBundle() {
        // Kind 9 rebuilds a format group, in order, with each format's fields.
        FormatGroup group = (FormatGroup) new DispatchFactory(9).fromBundle(group("audio", format("a"), format("b")));
        assertEquals("audio", group.id);
        assertEquals(2, group.length);
        assertEquals("b", group.formats[1].id);
        assertEquals("audio/mp4a-latm", group.formats[1].sampleMimeType);
        // An empty Bundle yields a group with an empty id and no formats, not an error.
        FormatGroup empty = (FormatGroup) new DispatchFactory(9).fromBundle(new Bundle());
        assertEquals("", empty.id);
        assertEquals(0, empty.length);
        Bundle array = new Bundle();
        array.putParcelableArrayList(FormatGroupArray.KEY_GROUPS, new ArrayList<>(List.of(group("x", format("c")), group("y"))));
        // Kind 10 rebuilds an array of groups; an empty Bundle yields length 0.
        FormatGroupArray groups = (FormatGroupArray) new DispatchFactory(10).fromBundle(array);
        assertEquals(2, groups.length);
        assertEquals("c", groups.groups[0].formats[0].id);
        assertEquals(0, ((FormatGroupArray) new DispatchFactory(10).fromBundle(new Bundle())).length);
    }

    @Test
    public void adStateAndGroupsFromBundle() {
        Bundle adGroup = new Bundle();
        adGroup.putLong(AdGroup.KEY_TIME, 5_000_000L);
        adGroup.putInt(AdGroup.KEY_COUNT, 2);
        adGroup.putIntArray(AdGroup.KEY_STATES, new int[] {1, 0});
        adGroup.putParcelableArrayList(AdGroup.KEY_URIS, new ArrayList<>(List.of(Uri.parse("https://ads.test/1"))));
        Bundle state = new Bundle();
        // The second group Bundle is empty, to check per-group defaults.
        state.putParcelableArrayList(AdState.KEY_GROUPS, new ArrayList<>(List.of(adGroup, new Bundle())));
        state.putLong(AdState.KEY_POSITION, 42L);
        // Kind 11 rebuilds ad state; absent fields take defaults.
        AdState adState = (AdState) new DispatchFactory(11).fromBundle(state);
        assertEquals(42L, adState.adResumePositionUs);
        // Content duration defaults to Long.MIN_VALUE plus 1 when absent.
        assertEquals(-9223372036854775807L, adState.contentDurationUs);
        assertEquals(0, adState.removedAdGroupCount);
        AdGroup first = adState.groups[0];
        assertEquals(5_000_000L, first.timeUs);
        assertEquals(2, first.count);
        assertArrayEquals(new int[] {1, 0}, first.states);
        assertEquals("https://ads.test/1", first.uris[0].toString());
        // Durations are absent, so an empty array is returned rather than null.
        assertEquals(0, first.durationsUs.length);
        AdGroup missing = adState.groups[1];
        // Absent states and URIs become empty arrays, and server-side insertion is false.
        assertEquals(0, missing.states.length);
        assertEquals(0, missing.uris.length);
        assertFalse(missing.isServerSideInserted);
        assertEquals(0, ((AdState) new DispatchFactory(11).fromBundle(new Bundle())).groups.length);
    }

    @Test
    public void cueFromBundleKeepsPairsTogether() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(TextCue.KEY_TEXT, "Hello");
        bundle.putFloat(TextCue.KEY_LINE, 0.8f);
        bundle.putFloat(TextCue.KEY_TEXT_SIZE, 0.05f);
        bundle.putInt(TextCue.KEY_TEXT_SIZE_TYPE, 1);
        bundle.putBoolean(TextCue.KEY_WINDOW_COLOR_SET, true);
        // Kind 15 rebuilds a cue; line is set without line type, so both are left unset.
        TextCue cue = (TextCue) new DispatchFactory(15).fromBundle(bundle);
        assertEquals("Hello", cue.text.toString());
        // Line and position fall back to -Float.MAX_VALUE, line type to Integer.MIN_VALUE.
        assertEquals(-Float.MAX_VALUE, cue.line, 0f);
        assertEquals(Integer.MIN_VALUE, cue.lineType);
        assertEquals(0.05f, cue.textSize, 0f);
        assertEquals(1, cue.textSizeType);
        // The window-colour-set flag is ignored while no window colour is stored; the colour
        // defaults to 0xFF000000.
        assertFalse(cue.windowColorSet);
        assertEquals(0xFF000000, cue.windowColor);
        assertEquals(0f, cue.shearDegrees, 0f);
        assertEquals(-Float.MAX_VALUE, cue.position, 0f);
        bundle.putInt(TextCue.KEY_LINE_TYPE, 0);
        bundle.putInt(TextCue.KEY_WINDOW_COLOR, 0xFF112233);
        // Once both halves of each pair are present, line, line type and window colour are all
        // applied.
        TextCue full = (TextCue) new DispatchFactory(15).fromBundle(bundle);
        assertEquals(0.8f, full.line, 0f);
        assertEquals(0, full.lineType);
        assertTrue(full.windowColorSet);
        assertEquals(0xFF112233, full.windowColor);
    }

    @Test
    public void selectionOverridesFromBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(SelectionOverride.KEY_GROUP_INDEX, 2);
        bundle.putIntArray(SelectionOverride.KEY_TRACKS, new int[] {0, 3});
        // Kind 18 throws when the override type is missing.
        assertThrows(IllegalArgumentException.class, () -> new DispatchFactory(18).fromBundle(bundle));
        bundle.putInt(SelectionOverride.KEY_TYPE, 1);
        SelectionOverride override = (SelectionOverride) new DispatchFactory(18).fromBundle(bundle);
        assertEquals(2, override.groupIndex);
        assertEquals(1, override.type);
        assertArrayEquals(new int[] {0, 3}, override.tracks);
        Bundle groupOverride = new Bundle();
        groupOverride.putBundle(GroupOverride.KEY_GROUP, group("video", format("v")));
        groupOverride.putIntArray(GroupOverride.KEY_TRACKS, new int[] {1, 0});
        // Kind 19 rebuilds a group override with its nested group; track indices keep their stored
        // order, 1 then 0.
        GroupOverride result = (GroupOverride) new DispatchFactory(19).fromBundle(groupOverride);
        assertEquals("video", result.group.id);
        assertEquals(List.of(1, 0), result.trackIndices);
    }

    @Test
    public void colorInfoAndVideoSizeFromBundle() {
        Bundle color = new Bundle();
        color.putInt(ColorInfo.KEY_SPACE, 6);
        // Kind 21 rebuilds colour info; absent range and transfer default to -1 and HDR info to
        // null.
        ColorInfo info = (ColorInfo) new DispatchFactory(21).fromBundle(color);
        assertEquals(6, info.colorSpace);
        assertEquals(-1, info.colorRange);
        assertEquals(-1, info.colorTransfer);
        assertNull(info.hdrStaticInfo);
        Bundle size = new Bundle();
        size.putInt(VideoSize.KEY_WIDTH, 1920);
        size.putInt(VideoSize.KEY_HEIGHT, 1080);
        // Kind 22 rebuilds a video size; rotation defaults to 0 and pixel aspect ratio to 1.
        VideoSize videoSize = (VideoSize) new DispatchFactory(22).fromBundle(size);
        assertEquals(1920, videoSize.width);
        assertEquals(1080, videoSize.height);
        assertEquals(0, videoSize.unappliedRotationDegrees);
        assertEquals(1.0f, videoSize.pixelWidthHeightRatio, 0f);
    }
}
