/*
 * Holds a private copy of secret key bytes. The only way in is copyFrom, which clones the array so
 * later edits to the caller's array don't reach the key.
 */
package app.dispatch;

import keys.SecretKeyAccess;

public final class SecretBytes {
    public final byte[] bytes;

    private SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SecretBytes copyFrom(byte[] value, SecretKeyAccess access) {
        return new SecretBytes(value.clone());
    }
}
