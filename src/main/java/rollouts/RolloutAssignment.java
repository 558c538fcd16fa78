/*
 * Value record of rollout, variant, parameter key and value, and template version; equality
 * compares all five.
 */
package rollouts;

public record RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
}
