/*
 * Starts a KeyGenParameterSpec builder for an alias, with the encrypt and decrypt purposes OR-ed
 * together; callers add options and build it.
 */
package keyspec;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class KeySpecs {
    public static KeyGenParameterSpec.Builder newBuilder(String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }
}
