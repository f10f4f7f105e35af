/*
 * Serves as one shared implementation for several unrelated callback interfaces, with the int
 * passed to the constructor choosing which branch each method runs. Its methods build a chunk
 * extractor for a track from the container MIME type, rank decoders by name, release held
 * resources, construct AEAD primitives from several key types, rebuild media, ad, caption,
 * track-selection, color and video-size objects from Android Bundles, and check listener arguments
 * for null. The only state is the final kind field, which no method changes. Callers must pick the
 * kind that matches the interface and argument types they pass, because each branch casts its
 * argument without checking it.
 */
package app.dispatch2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import ads.AdGroup;
import ads.AdState;

import aead.NativeAead;
import aead.PrefixedAead;

import aeadkeys.ByteKey;
import aeadkeys.CtrHmacKey;
import aeadkeys.CtrHmacParameters;
import aeadkeys.EaxKey;
import aeadkeys.EaxParameters;
import aeadkeys.FallbackKey;
import aeadkeys.FallbackKeySupport;
import aeadkeys.GcmKey;
import aeadkeys.GcmParameters;
import aeadkeys.RemoteKey;
import aeadkeys.RemoteKeySupport;

import bytes.Bytes;

import callback.ResourceConsumer;

import chunk.TrackChunkExtractor;

import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreProvider;

import collect.ImmutableSeq;
import collect.ImmutableSeqBase;
import collect.RegularImmutableSeq;
import collect.SeqIterator;

import com.google.android.gms.common.api.internal.AlgorithmFipsCompatibility;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.PrimitiveConstructionFunction;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.KeyRegistry;

import common.Utils;

import config.FipsPolicy;

import extract.Extractor;
import extract.ExtractorsFactory;
import extract.ParserFactory;

import ints.IntLists;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

import key.BaseKey;

import media.BundleCreator;
import media.Bundleable;
import media.MediaFormat;

import mkv.MkvExtractor;

import mp4.FragmentedExtractor;

import primitive.AeadPrimitive;
import primitive.RemoteClient;
import primitive.RemoteClients;

import proto.KeyData;
import proto.KeyDataBuilder;
import proto.OutputPrefixType;

import remote.RemoteAead;
import remote.RemoteAeadClient;

import selection.GroupOverride;
import selection.SelectionOverride;

import single.DefaultExtractor;

import source.FormatGroup;
import source.FormatGroupArray;
import source.ResourceHolder;

import stream.StreamAead;

import subtle.AesCtr;
import subtle.AesEax;
import subtle.AesGcm;
import subtle.EncryptThenMac;
import subtle.MacProvider;
import subtle.TruncatedMac;

import text.TextCue;

import util.Event;
import util.MimeTypes;
import util.Platform;
import util.SampleFilter;

import video.ColorInfo;
import video.VideoSize;

/**
 * Each interface method is a switch on kind, and a kind that matches no explicit case falls to
 * that method's default branch. For example, kind 13 given to fromBundle decodes a VideoSize, and
 * given to constructPrimitive it treats the key as a RemoteKey.
 */
public final class DispatchFactory implements Event, ExtractorsFactory, ScoreProvider, ResourceConsumer, SampleFilter, BundleCreator, PrimitiveConstructionFunction {
    /**
     * Selects the branch taken in getScore, constructPrimitive, invoke and fromBundle.
     */
    public final int kind;

    /**
     * Stores only the selector, so the one class stands in for many callbacks, each created with
     * its own kind.
     */
    public DispatchFactory(int i) {
        this.kind = i;
    }

    /**
     * Returns null for text container types, so callers must handle a missing extractor. Otherwise
     * the returned TrackChunkExtractor wraps a newly built extractor together with trackId and
     * format.
     */
    public static TrackChunkExtractor createTrackExtractor(int trackId, MediaFormat format, boolean subtitlesExtractorEnabled, ArrayList initializationData, ParserFactory subtitleCodecFactory) {
        Extractor extractor;
        String mimeType = format.containerMimeType;
        if (MimeTypes.isText(mimeType)) {
            return null;
        }
        // Matching is by prefix, so parameters after the base type still match: "video/webm;
        // codecs=vp9" starts with "video/webm" and picks the Matroska extractor. A null type that
        // gets past isText skips this test and goes to the fragmented branch.
        boolean isMatroska = false;
        if (mimeType != null && (mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) {
            isMatroska = true;
        }
        if (isMatroska) {
            extractor = new MkvExtractor(1);
        } else {
            // Flag 4 is set only when subtitle extraction is enabled; the initialization data and
            // the subtitle parser factory are passed on to the fragmented extractor as given.
            int flags = subtitlesExtractorEnabled ? 4 : 0;
            extractor = new FragmentedExtractor(flags, null, null, initializationData, subtitleCodecFactory);
        }
        return new TrackChunkExtractor(extractor, trackId, format);
    }

    /**
     * Kind 5 gives 1 to names starting with OMX.google or c2.android, -1 to the raw MTK decoder
     * below SDK 26, and 0 otherwise. Every other kind gives 1 only to OMX.google names. For
     * example, c2.android.aac.decoder scores 1 under kind 5 but 0 under the default.
     */
    @Override
    public final int getScore(Object candidate) {
        switch (this.kind) {
            case 5: {
                CodecInfo codecInfo2 = (CodecInfo) candidate;
                Pattern pattern2 = CodecUtil.PATTERN;
                String codecName = codecInfo2.name;
                boolean startsWith = codecName.startsWith("OMX.google");
                if (startsWith) {
                    return 1;
                } else if (!codecName.startsWith("c2.android")) {
                    // Older platforms rank the raw MTK audio decoder last
                    if (Platform.SDK_INT < 26) {
                        if (codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                            return -1;
                        }
                    }
                    // Any other vendor name, and the MTK name on SDK 26 and later, scores 0.
                    return 0;
                } else {
                    return 1;
                }
            }
            default: {
                CodecInfo codecInfo = (CodecInfo) candidate;
                Pattern pattern = CodecUtil.PATTERN;
                String name = codecInfo.name;
                // The default branch does not single out c2.android names, so they tie with vendor
                // codecs at 0.
                return name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    /**
     * Releases the resource held by a ResourceHolder; the argument is cast without a check, so any
     * other type throws ClassCastException.
     */
    @Override
    public final void accept(Object holder) {
        ((ResourceHolder) holder).resource.release();
    }

    /**
     * Ignores both the URI and the map, so every call gives the same single-extractor setup as
     * createExtractors.
     */
    @Override
    public final Extractor[] create(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Returns false for any five values, whatever the kind.
     */
    @Override
    public final boolean test(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    /**
     * Builds a new array with a new DefaultExtractor on each call, so separate callers do not
     * share an extractor instance.
     */
    public final Extractor[] createExtractors() {
        return new Extractor[]{new DefaultExtractor()};
    }

    /**
     * Builds an AEAD primitive for the key type chosen by kind: 23 legacy proto keys, 24 keys
     * built into AesCtr with a truncated HMAC, 25 EAX keys, 26 GCM keys, 27 ByteKey, 28
     * FallbackKey, and any other kind a RemoteKey. The key is cast without a check, so a
     * mismatched key throws ClassCastException rather than GeneralSecurityException.
     */
    @Override
    public final Object constructPrimitive(BaseKey key) throws GeneralSecurityException {
        switch (this.kind) {
            case 23: {
                com.google.crypto.tink.internal.LegacyProtoKey legacyKey = (com.google.crypto.tink.internal.LegacyProtoKey) key;
                ProtoKeySerialization serialization = legacyKey.serialization;
                // Runs before any serialization field is copied into the KeyData builder.
                com.google.crypto.tink.internal.LegacyProtoKey.requirePresent(serialization);
                KeyDataBuilder builder = KeyData.newBuilder();
                builder.setTypeUrl(serialization.typeUrl);
                builder.setValue(serialization.value);
                builder.setKeyMaterialType(serialization.keyMaterialType);
                // The registry builds the bare primitive from the type URL, value and material
                // type alone; the output prefix is not part of KeyData and is attached afterward.
                AeadPrimitive aead = (AeadPrimitive) KeyRegistry.getPrimitive((KeyData) builder.build(), AeadPrimitive.class);
                OutputPrefixType prefixType = serialization.outputPrefixType;
                // Only ordinals 1 to 4 are accepted and anything else throws; ordinals 2 and 4
                // build the prefix from idRequirement in the same way, 1 uses getTinkOutputPrefix and 3 uses a fixed
                // value that does not depend on the key.
                int ordinal = prefixType.ordinal();
                ProtoKeySerialization serialization1 = legacyKey.serialization;
                byte[] outputPrefix;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.EMPTY_PREFIX.toByteArray();
                        } else {
                            if (ordinal != 4) {
                                String message = "unknown output prefix type " + prefixType;
                                throw new GeneralSecurityException(message);
                            }
                            outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.getLegacyOutputPrefix(serialization1.idRequirement).toByteArray();
                        }
                    } else {
                        outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.getLegacyOutputPrefix(serialization1.idRequirement).toByteArray();
                    }
                } else {
                    outputPrefix = com.google.crypto.tink.internal.OutputPrefixUtil.getTinkOutputPrefix(serialization1.idRequirement).toByteArray();
                }
                // The same registry primitive is wrapped for every accepted prefix type; only the
                // prefix bytes differ.
                return new PrefixedAead(aead, outputPrefix);
            }
            case 24: {
                CtrHmacKey ctrHmacKey = (CtrHmacKey) key;
                CtrHmacParameters parameters;
                // Key bytes and IV size both come from the key; parameters is assigned inline so
                // the later HMAC and tag steps read the same object.
                AesCtr cipher = new AesCtr(((Bytes) ctrHmacKey.aesKeyBytes.value).toByteArray(), (parameters = ctrHmacKey.parameters).ivSize);
                // The MAC algorithm name is built by concatenation, so a hash type that prints as
                // SHA256 gives HMACSHA256.
                String algorithm = "HMAC" + parameters.hashType;
                byte[] hmacKey = ((Bytes) ctrHmacKey.hmacKeyBytes.value).toByteArray();
                // The SecretKeySpec label is just HMAC; the exact algorithm name reaches
                // MacProvider as a separate argument.
                SecretKeySpec spec = new SecretKeySpec(hmacKey, "HMAC");
                MacProvider macProvider = new MacProvider(algorithm, spec);
                // One tag size value is passed both to the MAC truncation and to EncryptThenMac.
                int tagSize = parameters.tagSize;
                TruncatedMac mac = new TruncatedMac(macProvider, tagSize);
                byte[] outputPrefix = ctrHmacKey.outputPrefix.toByteArray();
                return new EncryptThenMac(cipher, mac, tagSize, outputPrefix);
            }
            case 25: {
                EaxKey eaxKey = (EaxKey) key;
                AlgorithmFipsCompatibility status = AesEax.STATUS;
                // Throws when the policy does not allow algorithms outside FIPS, before the tag
                // size or key bytes are looked at.
                if (!FipsPolicy.ALGORITHM_NOT_FIPS.isCompatible()) {
                    throw new GeneralSecurityException("Can not use AES-EAX in FIPS-mode.");
                }
                EaxParameters parameters = eaxKey.parameters;
                // Only a 16-byte tag is accepted, while the IV size is passed on without a check
                // here.
                if (parameters.tagSize != 16) {
                    String message = "AesEaxJce only supports 16 byte tag size, not " + parameters.tagSize;
                    throw new GeneralSecurityException(message);
                }
                byte[] keyBytes = ((Bytes) eaxKey.keyBytes.value).toByteArray();
                byte[] outputPrefix = eaxKey.outputPrefix.toByteArray();
                int ivSize = parameters.ivSize;
                return new AesEax(keyBytes, ivSize, outputPrefix);
            }
            case 26: {
                GcmKey gcmKey = (GcmKey) key;
                GcmParameters parameters = gcmKey.parameters;
                // IV size must be 12 and tag size 16, and either mismatch throws before any key
                // bytes are read. For example, ivSize 16 fails with "Expected IV Size 12, got 16".
                if (parameters.ivSize != 12) {
                    String message = "Expected IV Size 12, got " + parameters.ivSize;
                    throw new GeneralSecurityException(message);
                }
                int tagSize = parameters.tagSize;
                if (tagSize != 16) {
                    String message = "Expected tag Size 16, got " + tagSize;
                    throw new GeneralSecurityException(message);
                }
                byte[] keyBytes = ((Bytes) gcmKey.keyBytes.value).toByteArray();
                Bytes outputPrefix = gcmKey.outputPrefix;
                // Unlike the other branches, the prefix is passed as Bytes rather than as a byte
                // array.
                return new AesGcm(keyBytes, outputPrefix);
            }
            case 27: {
                ByteKey byteKey = (ByteKey) key;
                // Key bytes and prefix are both turned into arrays and handed to StreamAead with
                // no parameter checks.
                return new StreamAead(((Bytes) byteKey.keyBytes.value).toByteArray(), byteKey.outputPrefix.toByteArray());
            }
            case 28: {
                FallbackKey fallbackKey = (FallbackKey) key;
                PrimitiveConstructor constructor = FallbackKeySupport.PRIMITIVE_CONSTRUCTOR;
                Object primitive;
                // Prefer the native implementation when its cipher is available
                if (NativeAead.CIPHER.get() != null) {
                    byte[] keyBytes = ((Bytes) fallbackKey.keyBytes.value).toByteArray();
                    byte[] outputPrefix = fallbackKey.outputPrefix.toByteArray();
                    primitive = new NativeAead(keyBytes, outputPrefix);
                } else {
                    byte[] keyBytes = ((Bytes) fallbackKey.keyBytes.value).toByteArray();
                    byte[] outputPrefix = fallbackKey.outputPrefix.toByteArray();
                    // Without the native cipher, the same key bytes and prefix go to PrefixedAead
                    // instead, so the choice depends on the runtime and not on the key.
                    primitive = new PrefixedAead(keyBytes, 1, outputPrefix);
                }
                return primitive;
            }
            default: {
                // Reached for every kind not listed above, so the key must be a RemoteKey.
                RemoteKey remoteKey = (RemoteKey) key;
                PrimitiveConstructor constructor = RemoteKeySupport.PRIMITIVE_CONSTRUCTOR;
                // The client is chosen by the key URI and then asked for an AEAD for that same
                // URI; it must be a RemoteAeadClient, or the cast throws.
                RemoteClient client = RemoteClients.forUri(remoteKey.parameters.keyUri);
                String keyUri = remoteKey.parameters.keyUri;
                RemoteAead remoteAead = ((RemoteAeadClient) client).getAead(keyUri);
                byte[] outputPrefix = remoteKey.outputPrefix.toByteArray();
                // As in the legacy branch, the result is wrapped with the key's own output prefix.
                return new PrefixedAead(remoteAead, outputPrefix);
            }
        }
    }

    /**
     * Every kind runs the same check: getClass on the cast listener throws NullPointerException
     * for a null argument, and the cast throws for a non-listener. No listener method is called.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                app.dispatch.PlayerListener listener = (app.dispatch.PlayerListener) obj;
                listener.getClass();
                return;
            }
            case 1: {
                app.dispatch.PlayerListener listener = (app.dispatch.PlayerListener) obj;
                listener.getClass();
                return;
            }
            case 2: {
                app.dispatch.PlayerListener listener = (app.dispatch.PlayerListener) obj;
                listener.getClass();
                return;
            }
            default: {
                app.dispatch.PlayerListener listener = (app.dispatch.PlayerListener) obj;
                listener.getClass();
                return;
            }
        }
    }

    /**
     * Rebuilds a value from a Bundle, with kind picking the type: 9 FormatGroup, 10
     * FormatGroupArray, 11 AdState, 12 AdGroup, 15 TextCue, 18 SelectionOverride, 19
     * GroupOverride, 21 ColorInfo, and any other kind VideoSize. Missing optional keys get fixed
     * defaults, while some required ones make the call throw.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 9: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(FormatGroup.KEY_FORMATS);
                ImmutableSeq formats;
                // A missing format list becomes the shared empty sequence, so a group with no
                // formats (and id "" when that key is also absent) is built instead of failing.
                if (parcelableArrayList == null) {
                    SeqIterator emptyIterator = ImmutableSeqBase.EMPTY_ITERATOR;
                    formats = RegularImmutableSeq.EMPTY;
                } else {
                    formats = Utils.fromBundleList(MediaFormat.CREATOR, parcelableArrayList);
                }
                String id = bundle.getString(FormatGroup.KEY_ID, "");
                return new FormatGroup(id, (MediaFormat[]) formats.toArray(new MediaFormat[0]));
            }
            case 10: {
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(FormatGroupArray.KEY_GROUPS);
                // A bundle with no groups list gives an empty FormatGroupArray rather than null.
                if (parcelableArrayList2 == null) {
                    return new FormatGroupArray();
                }
                return new FormatGroupArray((FormatGroup[]) Utils.fromBundleList(FormatGroup.CREATOR, parcelableArrayList2).toArray(new FormatGroup[0]));
            }
            case 11: {
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(AdState.KEY_GROUPS);
                AdGroup[] adGroups;
                // A missing list yields zero ad groups. Otherwise each entry must be a Bundle and
                // is decoded in order through AdGroup.CREATOR, keeping indexes aligned with the
                // stored list.
                if (parcelableArrayList3 == null) {
                    adGroups = new AdGroup[0];
                } else {
                    adGroups = new AdGroup[parcelableArrayList3.size()];
                    for (int index = 0; index < parcelableArrayList3.size(); index++) {
                        adGroups[index] = (AdGroup) AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList3.get(index));
                    }
                }
                long position = bundle.getLong(AdState.KEY_POSITION, 0L);
                // Without a stored duration the value is -9223372036854775807, which is
                // -Long.MAX_VALUE, not 0; position and offset default to 0.
                long duration = bundle.getLong(AdState.KEY_DURATION, -9223372036854775807L);
                int offset = bundle.getInt(AdState.KEY_OFFSET, 0);
                return new AdState(adGroups, position, duration, offset);
            }
            case 12: {
                // These reads use Bundle's built-in defaults, so a missing time, count, original
                // count or resume offset becomes 0 and a missing server-side flag becomes false.
                long time = bundle.getLong(AdGroup.KEY_TIME);
                int count = bundle.getInt(AdGroup.KEY_COUNT);
                int originalCount = bundle.getInt(AdGroup.KEY_ORIGINAL_COUNT);
                ArrayList parcelableArrayList4 = bundle.getParcelableArrayList(AdGroup.KEY_URIS);
                int[] intArray = bundle.getIntArray(AdGroup.KEY_STATES);
                long[] longArray = bundle.getLongArray(AdGroup.KEY_DURATIONS);
                long resumeOffset = bundle.getLong(AdGroup.KEY_CONTENT_RESUME_OFFSET);
                boolean isServerSide = bundle.getBoolean(AdGroup.KEY_IS_SERVER_SIDE);
                // Null states, URIs and durations are each replaced by an empty array, so AdGroup
                // never receives null for them.
                if (intArray == null) {
                    intArray = new int[0];
                }
                return new AdGroup(time, count, originalCount, intArray, parcelableArrayList4 == null ? new Uri[0] : (Uri[]) parcelableArrayList4.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, resumeOffset, isServerSide);
            }
            case 15: {
                CharSequence charSequence = bundle.getCharSequence(TextCue.KEY_TEXT);
                CharSequence charSequence2 = charSequence != null ? charSequence : null;
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_ALIGNMENT);
                Layout.Alignment alignment2 = alignment != null ? alignment : null;
                Layout.Alignment alignment3 = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT);
                Layout.Alignment alignment4 = alignment3 != null ? alignment3 : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(TextCue.KEY_BITMAP);
                Bitmap bitmap2 = bitmap != null ? bitmap : null;
                // Unset values are -Float.MAX_VALUE and Integer.MIN_VALUE
                String lineKey = TextCue.KEY_LINE;
                // The line value and its type are taken together only when both keys exist, so a
                // bundle with a line but no line type leaves both unset.
                float line = -3.4028235E38F;
                int lineType = Integer.MIN_VALUE;
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = TextCue.KEY_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    }
                }
                String lineAnchorKey = TextCue.KEY_LINE_ANCHOR;
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = TextCue.KEY_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38F;
                String positionAnchorKey = TextCue.KEY_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = TextCue.KEY_TEXT_SIZE;
                float textSize = -3.4028235E38F;
                int textSizeType = Integer.MIN_VALUE;
                // Follows the same pairing rule as line and line type: text size and its type load
                // only as a pair.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = TextCue.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    }
                }
                String sizeKey = TextCue.KEY_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38F;
                String bitmapHeightKey = TextCue.KEY_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38F;
                String windowColorKey = TextCue.KEY_WINDOW_COLOR;
                int windowColor;
                boolean hasWindowColor;
                if (bundle.containsKey(windowColorKey)) {
                    windowColor = bundle.getInt(windowColorKey);
                    hasWindowColor = true;
                } else {
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                // windowColorSet is true only when the stored flag is true and a window color key
                // exists. For example, a flag of true with no color gives false and the default
                // color -16777216.
                boolean windowColorSet = !bundle.getBoolean(TextCue.KEY_WINDOW_COLOR_SET, false) ? false : hasWindowColor;
                String verticalTypeKey = TextCue.KEY_VERTICAL_TYPE;
                int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                String shearDegreesKey = TextCue.KEY_SHEAR_DEGREES;
                // Shear defaults to 0 rather than to the unset float used for the other positions.
                float shearDegrees = bundle.containsKey(shearDegreesKey) ? bundle.getFloat(shearDegreesKey) : 0.0f;
                // textSizeType comes before textSize in this constructor call, the reverse of the
                // order in which they are read.
                return new TextCue(charSequence2, alignment2, alignment4, bitmap2, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
            }
            case 18: {
                String groupIndexKey = SelectionOverride.KEY_GROUP_INDEX;
                // Group index and type default to -1, so a missing key fails checkArgument instead
                // of producing a valid-looking override. A missing tracks array throws
                // NullPointerException at getClass.
                int groupIndex = bundle.getInt(groupIndexKey, -1);
                String tracksKey = SelectionOverride.KEY_TRACKS;
                int[] intArray2 = bundle.getIntArray(tracksKey);
                String typeKey = SelectionOverride.KEY_TYPE;
                int type = bundle.getInt(typeKey, -1);
                Utils.checkArgument(groupIndex >= 0 && type >= 0);
                intArray2.getClass();
                return new SelectionOverride(groupIndex, type, intArray2);
            }
            case 19: {
                // The nested group bundle and the tracks array are both required, and getClass
                // throws when either is missing. The group is decoded before the tracks are
                // checked.
                Bundle bundle2 = bundle.getBundle(GroupOverride.KEY_GROUP);
                bundle2.getClass();
                FormatGroup formatGroup = (FormatGroup) FormatGroup.CREATOR.fromBundle(bundle2);
                int[] intArray3 = bundle.getIntArray(GroupOverride.KEY_TRACKS);
                intArray3.getClass();
                return new GroupOverride(formatGroup, IntLists.asList(intArray3));
            }
            case 21:
                // Color space, range and transfer default to -1 when absent, while missing HDR
                // info is passed on as null.
                return new ColorInfo(bundle.getInt(ColorInfo.KEY_SPACE, -1), bundle.getInt(ColorInfo.KEY_RANGE, -1), bundle.getInt(ColorInfo.KEY_TRANSFER, -1), bundle.getByteArray(ColorInfo.KEY_HDR_INFO));
            // Any kind without its own case lands here; missing width, height and rotation become
            // 0 and the pixel ratio becomes 1.0.
            default: {
                int width = bundle.getInt(VideoSize.KEY_WIDTH, 0);
                int height = bundle.getInt(VideoSize.KEY_HEIGHT, 0);
                int rotation = bundle.getInt(VideoSize.KEY_ROTATION, 0);
                float pixelRatio = bundle.getFloat(VideoSize.KEY_PIXEL_RATIO, 1.0f);
                return new VideoSize(width, height, rotation, pixelRatio);
            }
        }
    }

    /**
     * Keeps only the kind; source and exception are not stored, so instances from either
     * constructor with the same kind behave the same.
     */
    public DispatchFactory(Source source, Exception exception, int i) {
        this.kind = i;
    }
}
