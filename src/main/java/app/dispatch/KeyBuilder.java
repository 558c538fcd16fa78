/*
 * Builds key parameters and keys from three untyped slots whose types depend on the method called.
 * setKeySizeBytes and buildAesCmacParameters treat first as a key size. Each build*Key method
 * instead expects first to hold the matching parameters object, second SecretBytes and third an
 * Integer ID requirement or null. A slot of the wrong type fails with ClassCastException.
 */
package app.dispatch;

import aessiv.AesSivParameters;
import aessiv.AesSivVariant;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import keys.Key;
import mac.AesCmacParameters;
import mac.HmacParameters;
import mac.MacVariant;

public final class KeyBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public KeyBuilder(int kind) {
        this.kind = kind;
    }

    public void setKeySizeBytes(int keySizeBytes) throws InvalidAlgorithmParameterException {
        // Only 16 and 32 pass; 24, for instance, throws before the slot changes.
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + keySizeBytes + "; only 16 and 32 bytes are supported");
        }
        first = keySizeBytes;
    }

    public AesCmacParameters buildAesCmacParameters() {
        return new AesCmacParameters((Integer) first, (Integer) second, (MacVariant) third);
    }

    public Key buildAesSivKey() throws GeneralSecurityException {
        AesSivParameters parameters = (AesSivParameters) first;
        return build(parameters.keySizeBytes, parameters.variant != AesSivVariant.NO_PREFIX);
    }

    public Key buildAesCmacKey() throws GeneralSecurityException {
        AesCmacParameters parameters = (AesCmacParameters) first;
        return build(parameters.keySizeBytes, parameters.variant != MacVariant.NO_PREFIX);
    }

    public Key buildHmacKey() throws GeneralSecurityException {
        HmacParameters parameters = (HmacParameters) first;
        return build(parameters.keySizeBytes, parameters.variant != MacVariant.NO_PREFIX);
    }

    private Key build(int keySizeBytes, boolean hasPrefix) throws GeneralSecurityException {
        SecretBytes keyBytes = (SecretBytes) second;
        Integer idRequirement = (Integer) third;
        // The secret must match the declared size exactly, so 16 bytes under 32-byte parameters
        // throws.
        if (keyBytes.bytes.length != keySizeBytes) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        // A prefix and an ID requirement must come together: TINK with third null throws, and so
        // does NO_PREFIX with third set to 5.
        if (hasPrefix != (idRequirement != null)) {
            throw new GeneralSecurityException(hasPrefix ? "An ID requirement is needed for a variant with a prefix"
                    : "No ID requirement is allowed for a variant without a prefix");
        }
        return new Key(first, keyBytes, idRequirement);
    }
}
