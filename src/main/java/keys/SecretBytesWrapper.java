package keys;

/** Kind 5 holds secret key bytes (a bytes.Bytes in value). */
public final class SecretBytesWrapper {
    public final Object value;
    public final int kind;

    public SecretBytesWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public int size() {
        return ((bytes.Bytes) value).toByteArray().length;
    }
}
