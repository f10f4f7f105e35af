package mac;

public final class HmacParameters {
    public final int keySize;
    public final int tagSize;
    public final HmacVariant variant;
    public final HashType hashType;

    public HmacParameters(Integer keySize, Integer tagSize, HmacVariant variant, HashType hashType) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }
}
