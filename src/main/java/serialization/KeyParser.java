/*
 * Turns a proto key serialization into a Key, or throws GeneralSecurityException.
 */
package serialization;

import java.security.GeneralSecurityException;
import keys.Key;

public interface KeyParser {
    Key parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException;
}
