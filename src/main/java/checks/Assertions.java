/*
 * Throws a bare IllegalStateException when a condition is false.
 */
package checks;

public final class Assertions {
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
