/*
 * Throws a bare NullPointerException when passed null.
 */
package guards;

public final class Guards {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
