/*
 * Translates Tink protobuf enums into the local hash and variant enums while keys are parsed. Any
 * value without a local counterpart becomes a GeneralSecurityException, never a silent default.
 */
package mac;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class HmacProtoConverter {
    public static HmacParameters.HashType toHashType(HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1: return HmacParameters.HashType.SHA1;
            case SHA224: return HmacParameters.HashType.SHA224;
            case SHA256: return HmacParameters.HashType.SHA256;
            case SHA384: return HmacParameters.HashType.SHA384;
            case SHA512: return HmacParameters.HashType.SHA512;
            // Reached by any proto value not listed above. A null argument never gets here,
            // because switching on a null enum throws NullPointerException.
            default: throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
    }

    public static MacVariant toVariant(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK: return MacVariant.TINK;
            case CRUNCHY: return MacVariant.CRUNCHY;
            case LEGACY: return MacVariant.LEGACY;
            // RAW is the only name that changes: it maps to NO_PREFIX.
            case RAW: return MacVariant.NO_PREFIX;
            default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
        }
    }
}
