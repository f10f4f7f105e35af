/*
 * Gathers unrelated callback behaviours behind one class whose int chosen at construction picks
 * the branch that runs. The largest group handles Tink MAC keys: it converts AES-CMAC and HMAC
 * keys and parameters to and from protobuf serializations, builds preset parameter objects, and
 * turns keys into MAC primitives. Other methods create Firebase components and executors, rebuild
 * media values from Android Bundles, look up extractor constructors by reflection, and answer
 * small predicates. The only state is that int, and each method that switches on it reads it on
 * its own, so 8 picks AES-CMAC in parseParameters but a timeline window in fromBundle. No call
 * order is required.
 */
package app.dispatch;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ads.AdState;
import audio.AudioAttributesBundle;
import builders.CmacKeyMarker;
import builders.HmacKeyMarker;
import builders.ParametersBuilder;
import builders.ParametersMarker;
import bytes.Bytes;
import callbacks.ResultCallback;
import common.Utils;
import checks.PendingAction;
import checks.ValueConsumer;
import components.ComponentCreator;
import components.ExecutorSupplier;
import components.RegistrarProcessor;
import container.ComponentContainer;
import converters.EnumConverter;
import crypto.MacPrimitive;
import crypto.Parameters;
import executors.DefaultExecutor;
import extractor.ConstructorSupplier;
import extract.Extractor;
import extractor.ExtractorFlags;
import extractor.ExtractorProvider;
import single.DefaultExtractor;
import key.BaseKey;
import listeners.EventFlags;
import listeners.FramePredicate;
import listeners.IterationFinishedEvent;
import app.util.ListenerEvent;
import mac.AesCmacKeyParams;
import mac.AesCmacParameters;
import mac.HashType;
import mac.HmacKeyParams;
import mac.HmacParameters;
import mac.HmacVariant;
import mac.KeyVariant;
import mac.MacParameterPresets;
import media.BundleCreator;
import media.Bundleable;
import player.PlayerHost;
import primitives.HmacPrimitiveWrapper;
import proto.AesCmacKeyProto;
import proto.AesCmacKeyProtoOuter;
import proto.AesCmacParamsProto;
import proto.HmacKeyFormatProto;
import proto.HmacKeyProto;
import proto.HmacParamsProto;
import proto.KeyDataBuilderProto;
import proto.KeyDataProto;
import proto.KeyMaterialTypeProto;
import proto.KeyData;
import proto.KeyDataBuilder;
import proto.OutputPrefixType;
import reports.Report;
import keys.SecretBytesWrapper;
import serialization.AesCmacProtoSerialization;
import serialization.HmacKeyHandleWrapper;
import serialization.HmacProtoSerialization;
import app.platform.CompositeHandler;
import app.platform.HmacParametersSerializer;
import shared.TaskConstants;
import suppliers.ValueSupplier;
import source.FormatGroup;
import transforms.Transformation;
import useragent.AgentPublisher;
import useragent.ComponentDependency;
import useragent.ComponentSingleton;
import useragent.LibraryHook;
import views.ReleaseHandle;
import app.view.ViewMatcher;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared implementation of many single-method interfaces; {@link #variant} selects which behaviour a
 * given instance provides.
 */
public final class ComponentFactory implements BundleCreator, FramePredicate, IterationFinishedEvent, ValueConsumer,
        ConstructorSupplier, ExtractorProvider, ValueSupplier, ListenerEvent,
        com.google.crypto.tink.internal.PrimitiveConstructionFunction, com.google.crypto.tink.internal.ThrowingSupplier,
        com.google.crypto.tink.internal.KeySerializationFunction, com.google.crypto.tink.internal.KeyParsingFunction, com.google.crypto.tink.internal.ParametersSerializationFunction,
        com.google.crypto.tink.internal.ParametersParsingFunction, LibraryHook, ComponentCreator, Continuation, ResultCallback, ViewMatcher,
        ReleaseHandle, Transformation, RegistrarProcessor {
    /**
     * Read by the switch statements below; a value not listed in a method's switch takes that
     * method's default branch, and methods without a switch never read it.
     */
    public final int variant;

    /**
     * Stores the selector and nothing else, so two instances built with the same number behave
     * identically.
     */
    public ComponentFactory(int i) {
        this.variant = i;
    }

    /**
     * Only variantIndex is kept; host and i are not read, so this matches calling the one-argument
     * constructor with variantIndex.
     */
    public ComponentFactory(PlayerHost host, int i, int variantIndex) {
        this(variantIndex);
    }

    /**
     * Returns a new one-element array holding a fresh DefaultExtractor on every call, whatever the
     * variant, so a caller may keep or change the array without affecting later calls.
     */
    public Extractor[] createExtractors() {
        return new Extractor[]{new DefaultExtractor()};
    }

    /**
     * Finds an extractor constructor by class name at run time instead of by direct reference.
     * Variant 17 asks for the FLAC extractor's constructor taking one int, but only when the FLAC
     * library reports itself available, and otherwise returns null. Every other variant returns
     * the no-argument constructor of the MIDI extractor. A missing class surfaces as
     * ClassNotFoundException and a missing method as NoSuchMethodException, so callers must handle
     * both as well as a null result.
     */
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.variant) {
            case 17:
                int[] order = ExtractorFlags.EXTRACTOR_ORDER;
                // isAvailable is static, so it is invoked with a null receiver;
                // Boolean.TRUE.equals treats both a false and a null return as unavailable.
                return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE) : null;
            default:
                int[] defaultOrder = ExtractorFlags.EXTRACTOR_ORDER;
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
        }
    }

    /**
     * Rebuilds a parameters object from a key template. Variant 8 reads an AES-CMAC template and
     * every other variant an HMAC template. In both, the template's value holds a serialized key
     * format and its output prefix type becomes the parameters' variant. This reverses
     * serializeParameters, whose AES-CMAC branch is variant 7: a template written there with key
     * size 32 and tag size 16 reads back here with those same two sizes.
     */
    @Override
    public final Parameters parseParameters(com.google.crypto.tink.internal.ProtoParametersSerialization serialization) throws GeneralSecurityException {
        switch (this.variant) {
            case 8:
                KeyDataProto keyTemplate = serialization.keyTemplate;
                com.google.crypto.tink.internal.KeySerializer serializer = AesCmacProtoSerialization.SERIALIZER;
                // A wrong type URL raises IllegalArgumentException, not GeneralSecurityException,
                // and it is thrown before the try block, so it reaches the caller unwrapped.
                if (!keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ".concat(keyTemplate.getTypeUrl()));
                }
                try {
                    // With the empty extension registry no extensions are recognised; malformed
                    // bytes raise InvalidProtocolBufferException, which the catch below rewraps
                    // with its cause.
                    AesCmacKeyProto format = AesCmacKeyProto.parseFrom(keyTemplate.getValue(), com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                    ParametersBuilder builder = new ParametersBuilder((ParametersMarker) null);
                    builder.setKeySize(format.getKeySize());
                    builder.setTagSize(format.getParams().getTagSize());
                    // The template's output prefix type, not anything inside the format bytes,
                    // decides the AES-CMAC variant.
                    builder.value = AesCmacProtoSerialization.toVariant(keyTemplate.getOutputPrefixType());
                    return builder.buildParameters();
                } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
                }
            default:
                KeyDataProto hmacTemplate = serialization.keyTemplate;
                EnumConverter prefixConverter = HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER;
                if (!hmacTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: ".concat(hmacTemplate.getTypeUrl()));
                }
                try {
                    HmacKeyFormatProto hmacFormat = HmacKeyFormatProto.parseFrom(hmacTemplate.getValue(), com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                    // Only format version 0 is accepted; this GeneralSecurityException is not
                    // matched by the catch below, so its message reaches the caller as written.
                    if (hmacFormat.getVersion() != 0) {
                        throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + hmacFormat.getVersion());
                    }
                    CompositeHandler hmacBuilder = HmacParameters.builder();
                    hmacBuilder.setDefaultKeySize(hmacFormat.getKeySize());
                    hmacBuilder.setTagSize(hmacFormat.getParams().getTagSize());
                    // The hash comes from the format's params and the variant from the template's
                    // output prefix type, each mapped through its own converter.
                    hmacBuilder.tertiary = (HashType) HmacProtoSerialization.HASH_CONVERTER.fromProto(hmacFormat.getParams().getHash());
                    hmacBuilder.quaternary = (HmacVariant) prefixConverter.fromProto(hmacTemplate.getOutputPrefixType());
                    return hmacBuilder.buildHmacParameters();
                } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                }
        }
    }

    /**
     * Calls perform on the calling thread; an argument that is not a PendingAction fails with
     * ClassCastException, and null fails with NullPointerException.
     */
    @Override
    public final void accept(Object action) {
        ((PendingAction) action).perform();
    }

    @Override
    public final Object apply(Object obj) {
        Report report = (Report) obj;
        // The two getClass calls act as null checks: a null report or a null shared encoder fails
        // here with NullPointerException before any output is produced.
        report.getClass();
        ParametersBuilder encoder = HmacParametersSerializer.ENCODER;
        encoder.getClass();
        // Encodes the report into an in-memory buffer and returns its bytes. If encode throws
        // IOException, the exception is dropped and whatever bytes were written so far are
        // returned, which may be an empty array.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(report, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are not consulted; the result is the same single default extractor as
        // the no-argument overload.
        return createExtractors();
    }

    /**
     * Returns true when the first three values equal one of two fixed triples and either the
     * fourth equals that triple's fixed fourth value or version is 2. With first, second and third
     * of 67, 79 and 77, a fourth of 77 matches under any version, while a fourth of 0 matches only
     * when version is 2. A first value other than 67 or 77 always yields false.
     */
    @Override
    public final boolean evaluate(int version, int first, int second, int third, int fourth) {
        return first == 67 && second == 79 && third == 77 && (fourth == 77 || version == 2)
                || first == 77 && second == 76 && third == 76 && (fourth == 84 || version == 2);
    }

    /**
     * Only casts obj to PlayerListener, so a non-listener argument raises ClassCastException;
     * flags is not read.
     */
    @Override
    public final void onIterationFinished(Object obj, EventFlags flags) {
        PlayerListener listener = (PlayerListener) obj;
    }

    /**
     * Returns the registrar's component list as given, whatever the variant, with no filtering
     * here.
     */
    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Turns a key object into its protobuf serialization. Variant 9 serializes an AES-CMAC key and
     * every other variant an HMAC key. Both are marked as SYMMETRIC key material, carry their type
     * URL, map the parameters' variant to an output prefix type, and keep the key's idRequirement.
     * parseKey reads the result back, with variant 10 as its matching AES-CMAC branch.
     */
    @Override
    public final com.google.crypto.tink.internal.ProtoKeySerialization serializeKey(BaseKey key) throws GeneralSecurityException {
        KeyMaterialTypeProto materialType = KeyMaterialTypeProto.SYMMETRIC;
        switch (this.variant) {
            case 9:
                AesCmacKeyParams aesCmacKeyParams = (AesCmacKeyParams) key;
                com.google.crypto.tink.internal.KeySerializer serializer = AesCmacProtoSerialization.SERIALIZER;
                com.google.crypto.tink.shaded.protobuf.MessageBuilder keyBuilder = AesCmacKeyProtoOuter.newBuilder();
                AesCmacParameters parameters = aesCmacKeyParams.parameters;
                com.google.crypto.tink.shaded.protobuf.MessageBuilder paramsBuilder = AesCmacParamsProto.newBuilder();
                int tagSize = parameters.tagSize;
                // copyOnWrite comes before each direct write to a builder's instance, so the
                // builder changes a message of its own rather than one it has already handed out
                // through build().
                paramsBuilder.copyOnWrite();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.instance, tagSize);
                AesCmacParamsProto paramsProto = (AesCmacParamsProto) paramsBuilder.build();
                keyBuilder.copyOnWrite();
                // Only the tag size goes into the params message; the key size is not stored
                // separately, and parseKey recovers it from the length of the key value.
                AesCmacKeyProtoOuter.setParams((AesCmacKeyProtoOuter) keyBuilder.instance, paramsProto);
                byte[] keyValue = ((Bytes) aesCmacKeyParams.keyBytes.value).toByteArray();
                com.google.crypto.tink.shaded.protobuf.ByteString keyByteString = com.google.crypto.tink.shaded.protobuf.LiteralByteString.copyFrom(keyValue, 0, keyValue.length);
                keyBuilder.copyOnWrite();
                AesCmacKeyProtoOuter.setKeyValue((AesCmacKeyProtoOuter) keyBuilder.instance, keyByteString);
                // A key with tag size 16 and a 32-byte value serializes as a message holding tag
                // size 16 and those 32 bytes, wrapped with the output prefix type for the
                // parameters' variant.
                return com.google.crypto.tink.internal.ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesCmacKey", ((AesCmacKeyProtoOuter) keyBuilder.build()).toByteString(), materialType, AesCmacProtoSerialization.toProtoOutputPrefixType(aesCmacKeyParams.parameters.variant), aesCmacKeyParams.idRequirement);
            default:
                HmacKeyParams hmacKeyParams = (HmacKeyParams) key;
                EnumConverter converter = HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER;
                com.google.crypto.tink.shaded.protobuf.MessageBuilder hmacKeyBuilder = HmacKeyProto.newBuilder();
                // The HMAC params message, hash and tag size included, comes from
                // HmacProtoSerialization.toProtoParams rather than being filled field by field as
                // in the AES-CMAC branch.
                HmacParamsProto hmacParamsProto = HmacProtoSerialization.toProtoParams(hmacKeyParams.parameters);
                hmacKeyBuilder.copyOnWrite();
                HmacKeyProto.setParams((HmacKeyProto) hmacKeyBuilder.instance, hmacParamsProto);
                byte[] hmacKeyValue = ((Bytes) hmacKeyParams.keyBytes.value).toByteArray();
                com.google.crypto.tink.shaded.protobuf.ByteString hmacKeyByteString = com.google.crypto.tink.shaded.protobuf.LiteralByteString.copyFrom(hmacKeyValue, 0, hmacKeyValue.length);
                hmacKeyBuilder.copyOnWrite();
                HmacKeyProto.setKeyValue((HmacKeyProto) hmacKeyBuilder.instance, hmacKeyByteString);
                com.google.crypto.tink.shaded.protobuf.ByteString serializedKey = ((HmacKeyProto) hmacKeyBuilder.build()).toByteString();
                HmacVariant hmacVariant = hmacKeyParams.parameters.variant;
                // Unlike the AES-CMAC branch, the output prefix type comes from the shared enum
                // converter instead of a dedicated helper.
                return com.google.crypto.tink.internal.ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", serializedKey, materialType, (OutputPrefixType) HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER.toProto(hmacVariant), hmacKeyParams.idRequirement);
        }
    }

    /**
     * Produces a MAC primitive for a key. Variant 0 wraps an HmacKeyParams directly. Every other
     * variant expects a legacy key that holds only its proto serialization: it copies the type
     * URL, value and key material type into a KeyData message, asks the key registry for the raw
     * MacPrimitive, and pairs it with the output prefix bytes for the serialization's prefix type.
     */
    @Override
    public final Object constructPrimitive(BaseKey key) throws GeneralSecurityException {
        switch (this.variant) {
            case 0:
                HmacKeyParams hmacKeyParams = (HmacKeyParams) key;
                return new HmacPrimitiveWrapper(hmacKeyParams);
            default:
                com.google.crypto.tink.internal.LegacyProtoKey legacyKey = (com.google.crypto.tink.internal.LegacyProtoKey) key;
                com.google.crypto.tink.internal.ProtoKeySerialization serialization = legacyKey.serialization;
                com.google.crypto.tink.internal.LegacyProtoKey.requirePresent(serialization);
                KeyDataBuilder keyDataBuilder = KeyData.newBuilder();
                keyDataBuilder.setTypeUrl(serialization.typeUrl);
                keyDataBuilder.setValue(serialization.value);
                keyDataBuilder.setKeyMaterialType(serialization.keyMaterialType);
                // The KeyData given to the registry carries no prefix information; the prefix is
                // computed below and passed to the wrapper with the raw primitive.
                MacPrimitive rawMac = (MacPrimitive) com.google.crypto.tink.internal.KeyRegistry.getPrimitive((KeyData) keyDataBuilder.build(), MacPrimitive.class);
                OutputPrefixType outputPrefixType = serialization.outputPrefixType;
                int ordinal = outputPrefixType.ordinal();
                com.google.crypto.tink.internal.ProtoKeySerialization current = legacyKey.serialization;
                // Output prefix bytes chosen by the prefix type's ordinal
                byte[] prefix;
                // Ordinal 1 takes the Tink prefix built from idRequirement, ordinals 2 and 4 both
                // take the legacy prefix built from idRequirement, and ordinal 3 takes an empty
                // prefix, so tags get no leading bytes. Ordinal 0, or any value above 4, reaches
                // the exception.
                if (ordinal == 1) {
                    prefix = com.google.crypto.tink.internal.OutputPrefixUtil.getTinkOutputPrefix(current.idRequirement).toByteArray();
                } else if (ordinal == 2) {
                    prefix = com.google.crypto.tink.internal.OutputPrefixUtil.getLegacyOutputPrefix(current.idRequirement).toByteArray();
                } else if (ordinal == 3) {
                    prefix = com.google.crypto.tink.internal.OutputPrefixUtil.EMPTY_PREFIX.toByteArray();
                } else if (ordinal == 4) {
                    prefix = com.google.crypto.tink.internal.OutputPrefixUtil.getLegacyOutputPrefix(current.idRequirement).toByteArray();
                } else {
                    throw new GeneralSecurityException("unknown output prefix type");
                }
                return new HmacKeyHandleWrapper(rawMac, outputPrefixType, prefix);
        }
    }

    /**
     * Builds a fresh preset parameters object on each call. Variants 2 and 3 give SHA256 HMAC with
     * key size 32 and tag size 16 or 32. Variants 4 and 5 give SHA512 HMAC with key size 64 and
     * tag size 32 or 64. Every other variant gives AES-CMAC parameters with key size 32 and tag
     * size 16. Each preset uses its type's DEFAULT variant.
     */
    @Override
    public final Object get() throws GeneralSecurityException {
        HashType sha512 = HashType.SHA512;
        HashType sha256 = HashType.SHA256;
        HmacVariant defaultVariant = HmacVariant.DEFAULT;
        switch (this.variant) {
            case 2:
                HmacParameters hmacParameters = MacParameterPresets.DEFAULT_HMAC;
                CompositeHandler builderB = HmacParameters.builder();
                builderB.setDefaultKeySize(32);
                builderB.setTagSize(16);
                builderB.quaternary = defaultVariant;
                builderB.tertiary = sha256;
                return builderB.buildHmacParameters();
            case 3:
                HmacParameters hmacParameters2 = MacParameterPresets.DEFAULT_HMAC;
                CompositeHandler builderB2 = HmacParameters.builder();
                builderB2.setDefaultKeySize(32);
                builderB2.setTagSize(32);
                builderB2.quaternary = defaultVariant;
                builderB2.tertiary = sha256;
                return builderB2.buildHmacParameters();
            case 4:
                HmacParameters hmacParameters3 = MacParameterPresets.DEFAULT_HMAC;
                CompositeHandler builderB3 = HmacParameters.builder();
                builderB3.setDefaultKeySize(64);
                builderB3.setTagSize(32);
                builderB3.quaternary = defaultVariant;
                builderB3.tertiary = sha512;
                return builderB3.buildHmacParameters();
            case 5:
                HmacParameters hmacParameters4 = MacParameterPresets.DEFAULT_HMAC;
                CompositeHandler builderB4 = HmacParameters.builder();
                builderB4.setDefaultKeySize(64);
                builderB4.setTagSize(64);
                builderB4.quaternary = defaultVariant;
                builderB4.tertiary = sha512;
                return builderB4.buildHmacParameters();
            default:
                HmacParameters hmacParameters5 = MacParameterPresets.DEFAULT_HMAC;
                ParametersBuilder parametersBuilder = new ParametersBuilder((ParametersMarker) null);
                parametersBuilder.setKeySize(32);
                parametersBuilder.setTagSize(16);
                // The AES-CMAC builder holds its variant in the value field, and
                // KeyVariant.DEFAULT fills the role HmacVariant.DEFAULT has in the HMAC presets.
                parametersBuilder.value = KeyVariant.DEFAULT;
                return parametersBuilder.buildParameters();
        }
    }

    @Override
    public final boolean matches(View view) {
        // View.hasFocus is true when the view itself or one of its descendants holds focus, so a
        // container matches while a child is focused.
        return view.hasFocus();
    }

    /**
     * Writes parameters as a key template: a type URL, the serialized key format as the value, and
     * an output prefix type taken from the parameters' variant. Variant 7 handles AES-CMAC
     * parameters and every other variant HMAC parameters; a parameters object of the other kind
     * fails the cast with ClassCastException. The template holds only sizes and settings, never
     * key bytes.
     */
    @Override
    public final com.google.crypto.tink.internal.ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.variant) {
            case 7:
                AesCmacParameters aesCmacParameters = (AesCmacParameters) parameters;
                com.google.crypto.tink.internal.KeySerializer serializer = AesCmacProtoSerialization.SERIALIZER;
                KeyDataBuilderProto templateBuilder = KeyDataProto.newBuilder();
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
                com.google.crypto.tink.shaded.protobuf.MessageBuilder formatBuilder = AesCmacKeyProto.newBuilder();
                com.google.crypto.tink.shaded.protobuf.MessageBuilder paramsBuilder = AesCmacParamsProto.newBuilder();
                int tagSize = aesCmacParameters.tagSize;
                paramsBuilder.copyOnWrite();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.instance, tagSize);
                AesCmacParamsProto paramsProto = (AesCmacParamsProto) paramsBuilder.build();
                formatBuilder.copyOnWrite();
                AesCmacKeyProto.setParams((AesCmacKeyProto) formatBuilder.instance, paramsProto);
                formatBuilder.copyOnWrite();
                // Unlike a serialized key, the format message records the key size explicitly,
                // since there are no key bytes to measure.
                AesCmacKeyProto.setKeySize((AesCmacKeyProto) formatBuilder.instance, aesCmacParameters.keySize);
                templateBuilder.setValue(((AesCmacKeyProto) formatBuilder.build()).toByteString());
                templateBuilder.setOutputPrefixType(AesCmacProtoSerialization.toProtoOutputPrefixType(aesCmacParameters.variant));
                return com.google.crypto.tink.internal.ProtoParametersSerialization.create((KeyDataProto) templateBuilder.build());
            default:
                HmacParameters hmacParameters = (HmacParameters) parameters;
                EnumConverter converter = HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER;
                KeyDataBuilderProto hmacTemplateBuilder = KeyDataProto.newBuilder();
                hmacTemplateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                com.google.crypto.tink.shaded.protobuf.MessageBuilder hmacFormatBuilder = HmacKeyFormatProto.newBuilder();
                HmacParamsProto hmacParamsProto = HmacProtoSerialization.toProtoParams(hmacParameters);
                hmacFormatBuilder.copyOnWrite();
                HmacKeyFormatProto.setParams((HmacKeyFormatProto) hmacFormatBuilder.instance, hmacParamsProto);
                hmacFormatBuilder.copyOnWrite();
                // The HMAC format likewise stores the key size next to the params built by
                // toProtoParams.
                HmacKeyFormatProto.setKeySize((HmacKeyFormatProto) hmacFormatBuilder.instance, hmacParameters.keySize);
                hmacTemplateBuilder.setValue(((HmacKeyFormatProto) hmacFormatBuilder.build()).toByteString());
                hmacTemplateBuilder.setOutputPrefixType((OutputPrefixType) HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER.toProto(hmacParameters.variant));
                return com.google.crypto.tink.internal.ProtoParametersSerialization.create((KeyDataProto) hmacTemplateBuilder.build());
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch does the same thing: it casts obj to PlayerListener and calls getClass, so
        // null fails with NullPointerException and another type with ClassCastException, whatever
        // the variant.
        switch (this.variant) {
            case 0:
                ((PlayerListener) obj).getClass();
                break;
            case 1:
                ((PlayerListener) obj).getClass();
                break;
            case 2:
                ((PlayerListener) obj).getClass();
                break;
            case 3:
                ((PlayerListener) obj).getClass();
                break;
            default:
                ((PlayerListener) obj).getClass();
                break;
        }
    }

    /**
     * Rebuilds a key object from its proto serialization. Variant 10 reads an AES-CMAC key and
     * every other variant an HMAC key. Parse failures and any IllegalArgumentException raised
     * inside the try block are rethrown as GeneralSecurityException without the original cause. A
     * wrong type URL is checked before the try, so it escapes as IllegalArgumentException.
     */
    @Override
    public final BaseKey parseKey(com.google.crypto.tink.internal.ProtoKeySerialization serialization) throws GeneralSecurityException {
        switch (this.variant) {
            case 10:
                com.google.crypto.tink.internal.KeySerializer serializer = AesCmacProtoSerialization.SERIALIZER;
                if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                try {
                    AesCmacKeyProtoOuter keyProto = AesCmacKeyProtoOuter.parseFrom(serialization.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                    // Only version 0 keys pass; this GeneralSecurityException is not matched by
                    // the catch below and keeps its own message.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    ParametersBuilder builder = new ParametersBuilder((ParametersMarker) null);
                    // The key size is the length of the stored key value, so a 32-byte value
                    // yields parameters with key size 32. The tag size comes from the params
                    // message and the variant from the output prefix type.
                    builder.setKeySize(keyProto.getKeyValue().size());
                    builder.setTagSize(keyProto.getParams().getTagSize());
                    builder.value = AesCmacProtoSerialization.toVariant(serialization.outputPrefixType);
                    AesCmacParameters parameters = builder.buildParameters();
                    // A second builder assembles the key from the parameters just built, the
                    // secret key bytes and the serialization's idRequirement.
                    ParametersBuilder keyBuilder = new ParametersBuilder((CmacKeyMarker) null);
                    keyBuilder.parameters = parameters;
                    keyBuilder.value = new SecretBytesWrapper(Bytes.copyFrom(keyProto.getKeyValue().toByteArray()), 5);
                    keyBuilder.idRequirement = serialization.idRequirement;
                    return keyBuilder.buildCmacKey();
                } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException | IllegalArgumentException ignored) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                EnumConverter converter = HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER;
                if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto hmacKeyProto = HmacKeyProto.parseFrom(serialization.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                    if (hmacKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    CompositeHandler builder = HmacParameters.builder();
                    // Same derivation as the AES-CMAC branch: a 64-byte key value gives key size
                    // 64, while the hash type and variant are mapped through their converters.
                    builder.setDefaultKeySize(hmacKeyProto.getKeyValue().size());
                    builder.setTagSize(hmacKeyProto.getParams().getTagSize());
                    builder.tertiary = (HashType) HmacProtoSerialization.HASH_CONVERTER.fromProto(hmacKeyProto.getParams().getHash());
                    builder.quaternary = (HmacVariant) HmacProtoSerialization.OUTPUT_PREFIX_CONVERTER.fromProto(serialization.outputPrefixType);
                    HmacParameters hmacParameters = builder.buildHmacParameters();
                    ParametersBuilder keyBuilder = new ParametersBuilder((HmacKeyMarker) null);
                    keyBuilder.parameters = hmacParameters;
                    keyBuilder.value = new SecretBytesWrapper(Bytes.copyFrom(hmacKeyProto.getKeyValue().toByteArray()), 5);
                    keyBuilder.idRequirement = serialization.idRequirement;
                    return keyBuilder.buildHmacKey();
                } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException | IllegalArgumentException ignored) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    /**
     * Holds nothing to release, so calling it any number of times has no effect.
     */
    @Override
    public final void release() {
    }

    /**
     * Creates Firebase components by variant. Variants 0 to 2 return ExecutorsRegistrar's
     * BG_EXECUTOR, BLOCKING_EXECUTOR and LITE_EXECUTOR values, and variant 3 returns the shared
     * DefaultExecutor. Variants 4 to 6 delegate to the three transport factories and variant 7 to
     * the installations factory. Every other variant builds an AgentPublisher. Variants 0 to 3
     * never read the container.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.variant) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 3:
                ExecutorSupplier executorSupplier = ExecutorsRegistrar.BG_EXECUTOR;
                return DefaultExecutor.INSTANCE;
            case 4:
                return TransportRegistrar.legacyTransportFactory(componentContainer);
            case 5:
                return TransportRegistrar.backendTransportFactory(componentContainer);
            case 6:
                return TransportRegistrar.transportFactory(componentContainer);
            case 7:
                return FirebaseInstallationsRegistrar.installations(componentContainer);
            default:
                // Collects every ComponentDependency registered in the container into the set
                // handed to the publisher.
                Set dependencies = componentContainer.setOf(ComponentDependency.class);
                ComponentSingleton singleton = ComponentSingleton.instance;
                // The singleton is created lazily: an unlocked first read skips locking once it
                // exists, and the second check inside the lock on ComponentSingleton.class stops
                // two threads that both saw null from each creating one.
                if (singleton == null) {
                    synchronized (ComponentSingleton.class) {
                        singleton = ComponentSingleton.instance;
                        if (singleton == null) {
                            singleton = new ComponentSingleton(0);
                            ComponentSingleton.instance = singleton;
                        }
                    }
                }
                return new AgentPublisher(dependencies, singleton);
        }
    }

    /**
     * Rebuilds a media value from a Bundle, with the type chosen by variant; absent keys fall back
     * to the defaults passed to each get call. Variant 3 dispatches on the stored rating type, 4
     * and 5 read two specific rating kinds, 7 and 8 read a timeline period and window, 10 reads a
     * track selection, and every other variant reads audio attributes.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        Bundleable policy;
        Bundleable componentRegistrarFactoryResult;
        switch (this.variant) {
            case 3:
                String ratingTypeKey = RatingTypeBundleKey.FIELD_RATING_TYPE;
                // An absent rating type reads as -1, which matches none of the four known types
                // and so ends in the IllegalArgumentException below, as does any value outside 0
                // to 3.
                int ratingType = bundle.getInt(ratingTypeKey, -1);
                if (ratingType == 0) {
                    policy = (RatingTypeBundleKey) NoRatingFactory.CREATOR.fromBundle(bundle);
                } else if (ratingType == 1) {
                    policy = (RatingTypeBundleKey) ThumbsRatingFactory.CREATOR.fromBundle(bundle);
                } else if (ratingType == 2) {
                    policy = (RatingTypeBundleKey) RecordFilter.CREATOR.fromBundle(bundle);
                } else {
                    if (ratingType != 3) {
                        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                    }
                    policy = (RatingTypeBundleKey) ConsentStatus.CREATOR.fromBundle(bundle);
                }
                return policy;
            case 4:
                String maxStarsKey = RecordFilter.FIELD_MAX_STARS;
                // The check requires the bundle to be tagged with rating type 2. maxStars defaults
                // to 5 and a star rating of -1 marks an unrated value, so a bundle with only type
                // 2 and a star rating of 3.5 yields RecordFilter(3.5f, 5), and one without a star
                // rating yields RecordFilter(5).
                Utils.checkArgument(bundle.getInt(RatingTypeBundleKey.FIELD_RATING_TYPE, -1) == 2);
                int maxStars = bundle.getInt(RecordFilter.FIELD_MAX_STARS, 5);
                float starRating = bundle.getFloat(RecordFilter.FIELD_STAR_RATING, -1.0f);
                return starRating == -1.0f ? new RecordFilter(maxStars) : new RecordFilter(starRating, maxStars);
            case 5:
                String ratedKey = ConsentStatus.FIELD_RATED;
                // Requires rating type 3. The thumbs-up flag is read only when the rated flag is
                // true; otherwise the no-argument ConsentStatus is returned and any stored
                // thumbs-up value is ignored.
                Utils.checkArgument(bundle.getInt(RatingTypeBundleKey.FIELD_RATING_TYPE, -1) == 3);
                return bundle.getBoolean(ConsentStatus.FIELD_RATED, false) ? new ConsentStatus(bundle.getBoolean(ConsentStatus.FIELD_THUMBS_UP, false)) : new ConsentStatus();
            case 7:
                String indexKey = TimelinePeriod.FIELD_INDEX;
                int index = bundle.getInt(indexKey, 0);
                String durationKey = TimelinePeriod.FIELD_DURATION;
                // An absent duration reads as -9223372036854775807, which is Long.MIN_VALUE plus
                // one, while an absent index or position reads as 0.
                long duration = bundle.getLong(durationKey, -9223372036854775807L);
                String positionKey = TimelinePeriod.FIELD_POSITION;
                long position = bundle.getLong(positionKey, 0L);
                String placeholderKey = TimelinePeriod.FIELD_PLACEHOLDER;
                boolean placeholder = bundle.getBoolean(placeholderKey, false);
                String stateKey = TimelinePeriod.FIELD_STATE;
                Bundle stateBundle = bundle.getBundle(stateKey);
                // A missing nested ad state bundle yields AdState.NONE rather than null.
                AdState adState = stateBundle != null ? (AdState) AdState.CREATOR.fromBundle(stateBundle) : AdState.NONE;
                TimelinePeriod period = new TimelinePeriod();
                // The first two arguments are null; only the values read above are restored.
                period.set(null, null, index, duration, position, adState, placeholder);
                return period;
            case 8:
                String mediaKey = TimelineWindow.FIELD_MEDIA;
                Bundle mediaBundle = bundle.getBundle(mediaKey);
                // A missing media bundle falls back to MediaMetadataBundle.EMPTY, while a missing
                // live configuration below stays null.
                MediaMetadataBundle media = mediaBundle != null ? (MediaMetadataBundle) MediaMetadataBundle.CREATOR.fromBundle(mediaBundle) : MediaMetadataBundle.EMPTY;
                String presentationStartKey = TimelineWindow.FIELD_PRESENTATION_START;
                long presentationStart = bundle.getLong(presentationStartKey, -9223372036854775807L);
                String windowStartKey = TimelineWindow.FIELD_WINDOW_START;
                long windowStart = bundle.getLong(windowStartKey, -9223372036854775807L);
                String elapsedOffsetKey = TimelineWindow.FIELD_ELAPSED_OFFSET;
                long elapsedOffset = bundle.getLong(elapsedOffsetKey, -9223372036854775807L);
                String seekableKey = TimelineWindow.FIELD_SEEKABLE;
                boolean seekable = bundle.getBoolean(seekableKey, false);
                String dynamicKey = TimelineWindow.FIELD_DYNAMIC;
                boolean dynamic = bundle.getBoolean(dynamicKey, false);
                String liveConfigKey = TimelineWindow.FIELD_LIVE_CONFIG;
                Bundle liveConfigBundle = bundle.getBundle(liveConfigKey);
                SessionCommandsBundle liveConfig = liveConfigBundle != null ? (SessionCommandsBundle) SessionCommandsBundle.CREATOR.fromBundle(liveConfigBundle) : null;
                String windowPlaceholderKey = TimelineWindow.FIELD_PLACEHOLDER;
                boolean windowPlaceholder = bundle.getBoolean(windowPlaceholderKey, false);
                String defaultPositionKey = TimelineWindow.FIELD_DEFAULT_POSITION;
                long defaultPosition = bundle.getLong(defaultPositionKey, 0L);
                String windowDurationKey = TimelineWindow.FIELD_DURATION;
                long windowDuration = bundle.getLong(windowDurationKey, -9223372036854775807L);
                String firstIndexKey = TimelineWindow.FIELD_FIRST_INDEX;
                int firstIndex = bundle.getInt(firstIndexKey, 0);
                String lastIndexKey = TimelineWindow.FIELD_LAST_INDEX;
                int lastIndex = bundle.getInt(lastIndexKey, 0);
                String firstPositionKey = TimelineWindow.FIELD_FIRST_POSITION;
                long firstPosition = bundle.getLong(firstPositionKey, 0L);
                TimelineWindow window = new TimelineWindow();
                // Every window read this way gets TimelineWindow.SINGLE_UID and a null third
                // argument; absent times default to -9223372036854775807, and absent indices and
                // positions to 0.
                window.set(TimelineWindow.SINGLE_UID, media, null, presentationStart, windowStart, elapsedOffset, seekable, dynamic, liveConfig, defaultPosition, windowDuration, firstIndex, lastIndex, firstPosition);
                // The placeholder flag is assigned separately because set() receives no argument
                // for it.
                window.isPlaceholder = windowPlaceholder;
                return window;
            case 10:
                String trackGroupKey = TrackSelectionBundle.FIELD_TRACK_GROUP;
                BundleCreator trackGroupReader = FormatGroup.CREATOR;
                Bundle trackGroupBundle = bundle.getBundle(trackGroupKey);
                // The track group bundle is required: getClass fails with NullPointerException
                // when it is absent.
                trackGroupBundle.getClass();
                FormatGroup trackGroup = (FormatGroup) trackGroupReader.fromBundle(trackGroupBundle);
                // Missing support or selection arrays become zero-filled arrays sized to the track
                // group, so a group of 3 tracks yields {0, 0, 0} and {false, false, false}.
                int[] intArrayOrEmpty = bundle.getIntArray(TrackSelectionBundle.FIELD_TRACK_SUPPORT);
                if (intArrayOrEmpty == null) {
                    intArrayOrEmpty = new int[trackGroup.length];
                }
                boolean[] booleanArrayOrEmpty = bundle.getBooleanArray(TrackSelectionBundle.FIELD_TRACK_SELECTED);
                if (booleanArrayOrEmpty == null) {
                    booleanArrayOrEmpty = new boolean[trackGroup.length];
                }
                componentRegistrarFactoryResult = new TrackSelectionBundle(trackGroup, bundle.getBoolean(TrackSelectionBundle.FIELD_ADAPTIVE, false), intArrayOrEmpty, booleanArrayOrEmpty);
                return componentRegistrarFactoryResult;
            default:
                String contentTypeKey = AudioAttributesBundle.FIELD_CONTENT_TYPE;
                // Each audio attribute uses its stored value only when its key is present;
                // otherwise content type, flags and spatialization default to 0, and usage and
                // capture policy to 1.
                int contentType = bundle.containsKey(contentTypeKey) ? bundle.getInt(contentTypeKey) : 0;
                String flagsKey = AudioAttributesBundle.FIELD_FLAGS;
                int flags = bundle.containsKey(flagsKey) ? bundle.getInt(flagsKey) : 0;
                String usageKey = AudioAttributesBundle.FIELD_USAGE;
                int usage = bundle.containsKey(usageKey) ? bundle.getInt(usageKey) : 1;
                String capturePolicyKey = AudioAttributesBundle.FIELD_CAPTURE_POLICY;
                int capturePolicy = bundle.containsKey(capturePolicyKey) ? bundle.getInt(capturePolicyKey) : 1;
                String spatializationKey = AudioAttributesBundle.FIELD_SPATIALIZATION;
                return new AudioAttributesBundle(contentType, flags, usage, capturePolicy, bundle.containsKey(spatializationKey) ? bundle.getInt(spatializationKey) : 0);
        }
    }

    /**
     * Ignores the task and its result and returns a boxed Integer chosen by variant: 403 for
     * variant 21 and -1 for every other variant.
     */
    @Override
    public final Object then(Task task) {
        switch (this.variant) {
            case 21:
                Object sentinel = TaskConstants.SENTINEL;
                return 403;
            default:
                Object defaultSentinel = TaskConstants.SENTINEL;
                return -1;
        }
    }
}
