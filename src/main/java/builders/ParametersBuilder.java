/*
 * One mutable builder that serves four roles, chosen by constructor marker. It builds AES-CMAC
 * parameters from key size, tag size and variant. It builds AES-CMAC or HMAC keys from parameters,
 * key bytes and an optional id. Built with no argument, it encodes reports as JSON. Setters
 * validate as they go, and each build method checks that its inputs are set and agree before
 * constructing.
 */
package builders;

import bytes.Bytes;
import keys.SecretBytesWrapper;
import mac.AesCmacKeyParams;
import mac.AesCmacParameters;
import mac.HmacKeyParams;
import mac.HmacParameters;
import mac.KeyVariant;
import org.json.JSONException;
import org.json.JSONObject;
import reports.Report;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Builds AES-CMAC parameters, AES-CMAC keys or HMAC keys (by constructor), or, made with no
 * argument, encodes transport reports as JSON.
 */
public final class ParametersBuilder {
    /** The variant (parameters role) or the SecretBytesWrapper (key roles). */
    public Object value;
    /**
     * Holds AesCmacParameters or HmacParameters; buildCmacKey and buildHmacKey cast it to the type
     * they need.
     */
    public Object parameters;
    /**
     * Null means there is no id. An id is required exactly when the key's variant adds an output
     * prefix.
     */
    public Integer idRequirement;
    private Integer keySize;
    private Integer tagSize;

    public ParametersBuilder(ParametersMarker marker) {
    }

    public ParametersBuilder(CmacKeyMarker marker) {
    }

    public ParametersBuilder(HmacKeyMarker marker) {
    }

    public ParametersBuilder() {
    }

    public void setKeySize(int size) throws GeneralSecurityException {
        // Sizes are in bytes: 16 or 32, meaning 128- or 256-bit keys. A size of 24, for example,
        // is rejected.
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", size));
        }
        this.keySize = size;
    }

    public void setTagSize(int size) throws GeneralSecurityException {
        // Tag length in bytes must lie in 10..16 inclusive, so 9 and 17 are rejected.
        if (size < 10 || size > 16) {
            throw new GeneralSecurityException("Invalid tag size for AesCmacParameters: " + size);
        }
        this.tagSize = size;
    }

    public AesCmacParameters buildParameters() throws GeneralSecurityException {
        // All three inputs are required, and value must hold a KeyVariant here.
        if (keySize == null || tagSize == null || value == null) {
            throw new GeneralSecurityException("key size, tag size or variant not set");
        }
        return new AesCmacParameters(keySize, tagSize, (KeyVariant) value);
    }

    public AesCmacKeyParams buildCmacKey() throws GeneralSecurityException {
        AesCmacParameters cmacParameters = (AesCmacParameters) parameters;
        // Null parameters give size -1 and would require an id, but checkKey rejects null
        // parameters before either matters.
        checkKey(cmacParameters == null ? -1 : cmacParameters.keySize, cmacParameters == null || cmacParameters.variant != KeyVariant.NO_PREFIX);
        return new AesCmacKeyParams(cmacParameters, (SecretBytesWrapper) value, idRequirement);
    }

    public HmacKeyParams buildHmacKey() throws GeneralSecurityException {
        HmacParameters hmacParameters = (HmacParameters) parameters;
        // Runs before the switch, so hmacParameters is non-null by the time its variant is read.
        checkKey(hmacParameters == null ? -1 : hmacParameters.keySize, hmacParameters == null || hmacParameters.variant != mac.HmacVariant.NO_PREFIX);
        Bytes prefix;
        // The output prefix follows from the variant and the id: empty, Tink-style or legacy.
        switch (hmacParameters.variant) {
            case NO_PREFIX:
                prefix = com.google.crypto.tink.internal.OutputPrefixUtil.EMPTY_PREFIX;
                break;
            case DEFAULT:
                prefix = com.google.crypto.tink.internal.OutputPrefixUtil.getTinkOutputPrefix(idRequirement);
                break;
            default:
                // Any variant other than NO_PREFIX and DEFAULT gets the legacy prefix.
                prefix = com.google.crypto.tink.internal.OutputPrefixUtil.getLegacyOutputPrefix(idRequirement);
        }
        return new HmacKeyParams(hmacParameters, (SecretBytesWrapper) value, idRequirement, prefix);
    }

    /** The key needs parameters, key bytes of the parameters' size, and an id exactly when the variant has a prefix. */
    private void checkKey(int keySize, boolean needsId) throws GeneralSecurityException {
        if (parameters == null || value == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        // The key byte count must equal the parameters' key size; for example, 16 bytes against a
        // 32-byte size fails.
        if (((SecretBytesWrapper) value).size() != keySize) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        // For example, NO_PREFIX with an id of 5 fails, and so does DEFAULT with no id.
        if (needsId != (idRequirement != null)) {
            throw new GeneralSecurityException("ID requirement does not match the variant");
        }
    }

    /** Writes the report's fields as one JSON object in UTF-8. */
    public void encode(Report report, OutputStream out) throws IOException {
        try {
            // Only event and timeMillis are written, and the stream is neither flushed nor closed
            // here.
            out.write(new JSONObject().put("event", report.event).put("timeMillis", report.timeMillis).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            // JSON failures surface as an IOException, so callers handle a single exception type.
            throw new IOException(e);
        }
    }
}
