/*
 * Maps Tink output prefix types to AES-SIV variants. LEGACY and CRUNCHY both map to CRUNCHY, and
 * any unlisted prefix type makes get return null.
 */
package aessiv;

import com.google.crypto.tink.proto.OutputPrefixType;
import java.util.Map;

public final class AesSivSerialization {
    public static final Map<OutputPrefixType, AesSivVariant> VARIANTS = Map.of(
            OutputPrefixType.RAW, AesSivVariant.NO_PREFIX,
            OutputPrefixType.TINK, AesSivVariant.TINK,
            OutputPrefixType.CRUNCHY, AesSivVariant.CRUNCHY,
            OutputPrefixType.LEGACY, AesSivVariant.CRUNCHY);
}
