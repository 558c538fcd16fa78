/*
 * HMAC settings in final fields: key size, tag size, hash and output variant. The constructor
 * accepts any values, so the range checks live in HmacParametersBuilder.
 */
package mac;

public final class HmacParameters {
    public enum HashType {
        /**
         * outputBytes is each hash's digest length and is the largest tag the builder allows, for
         * example 20 for SHA1.
         */
        SHA1(20), SHA224(28), SHA256(32), SHA384(48), SHA512(64);

        public final int outputBytes;

        HashType(int outputBytes) {
            this.outputBytes = outputBytes;
        }
    }

    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final HashType hashType;
    public final MacVariant variant;

    public HmacParameters(int keySizeBytes, int tagSizeBytes, HashType hashType, MacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }
}
