/*
 * Pairs an AES-SIV key size in bytes with its output variant, both read by
 * KeyBuilder.buildAesSivKey.
 */
package aessiv;

public final class AesSivParameters {
    public final int keySizeBytes;
    public final AesSivVariant variant;

    public AesSivParameters(int keySizeBytes, AesSivVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
