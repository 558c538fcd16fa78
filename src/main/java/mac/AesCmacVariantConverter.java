/*
 * Maps a proto output prefix type to a MacVariant for CMAC keys by reusing the HMAC mapping,
 * including its errors.
 */
package mac;

import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class AesCmacVariantConverter {
    public static MacVariant fromOutputPrefixType(OutputPrefixType type) throws GeneralSecurityException {
        return HmacProtoConverter.toVariant(type);
    }
}
