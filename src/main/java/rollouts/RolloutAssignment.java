package rollouts;

public record RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
    public static final int VERSION = 1;
}
