/*
 * Guard helpers that throw IllegalArgumentException, NullPointerException or IllegalStateException
 * with the given message when a condition fails.
 */
package checks;

public final class Checks {
    public static void requireTrue(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireArgument(boolean condition) {
        // Passing a null message leaves the thrown exception without detail text.
        requireTrue(null, condition);
    }

    /**
     * Returns the value so that a check can be written inline in an assignment.
     */
    public static <T> T requireNonNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void requireState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
