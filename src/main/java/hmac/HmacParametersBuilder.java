/*
 * Checks a set of HMAC settings and turns them into an HmacParameters. Callers assign the public
 * fields directly, then call build(), which rejects missing or out-of-range values with
 * GeneralSecurityException.
 */
package hmac;

import java.security.GeneralSecurityException;
import mac.HmacParameters;
import mac.MacVariant;

public final class HmacParametersBuilder {
    public Integer keySizeBytes;
    public Integer tagSizeBytes;
    public HmacParameters.HashType hashType;
    public MacVariant variant;

    public HmacParameters build() throws GeneralSecurityException {
        // This check has to come first, because unboxing a null Integer in the comparisons below
        // would throw NullPointerException instead of GeneralSecurityException.
        if (keySizeBytes == null || tagSizeBytes == null || hashType == null || variant == null) {
            throw new GeneralSecurityException("Key size, tag size, hash type and variant must all be set");
        }
        // Keys shorter than 16 bytes are refused, and there is no upper bound.
        if (keySizeBytes < 16) {
            throw new GeneralSecurityException("Invalid key size in bytes " + keySizeBytes);
        }
        // A tag can't exceed the digest length, so for SHA256 (32 bytes) only 10 to 32 pass and 33
        // throws.
        if (tagSizeBytes < 10 || tagSizeBytes > hashType.outputBytes) {
            throw new GeneralSecurityException("Invalid tag size " + tagSizeBytes + " for " + hashType);
        }
        return new HmacParameters(keySizeBytes, tagSizeBytes, hashType, variant);
    }
}
