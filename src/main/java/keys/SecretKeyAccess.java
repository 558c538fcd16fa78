/*
 * Singleton token: the private constructor leaves INSTANCE as the only instance that can exist.
 */
package keys;

public final class SecretKeyAccess {
    public static final SecretKeyAccess INSTANCE = new SecretKeyAccess();

    private SecretKeyAccess() {
    }
}
