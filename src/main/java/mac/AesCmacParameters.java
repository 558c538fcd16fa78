/*
 * Plain holder for AES-CMAC settings: key size and tag size in bytes, plus the output variant,
 * stored without any range checks.
 */
package mac;

public final class AesCmacParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final MacVariant variant;

    public AesCmacParameters(int keySizeBytes, int tagSizeBytes, MacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
