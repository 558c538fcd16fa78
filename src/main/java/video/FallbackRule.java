/*
 * Fallback choices passed with a quality list when a Worker is built.
 */
package video;

public enum FallbackRule {
    NONE, HIGHER, HIGHER_OR_LOWER, LOWER, LOWER_OR_HIGHER
}
