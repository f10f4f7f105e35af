package keys;

/** Key material (kind 5: a bytes.Bytes) held apart from the key that uses it. */
public class SecretBytesWrapper {
    public final Object value;
    public final int kind;

    public SecretBytesWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public int size() {
        return ((bytes.Bytes) value).size();
    }
}
