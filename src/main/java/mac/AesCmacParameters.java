/*
 * Compares by value over key size, tag size and variant, with a matching hash, so equal settings
 * act as one map key.
 */
package mac;

import crypto.Parameters;

import java.util.Objects;

public final class AesCmacParameters extends Parameters {
    public final int keySize;
    public final int tagSize;
    public final KeyVariant variant;

    public AesCmacParameters(int keySize, int tagSize, KeyVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        // Variants compare correctly with ==, since each enum constant is a single instance.
        return o instanceof AesCmacParameters && ((AesCmacParameters) o).keySize == keySize
                && ((AesCmacParameters) o).tagSize == tagSize && ((AesCmacParameters) o).variant == variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keySize, tagSize, variant);
    }
}
