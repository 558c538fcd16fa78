/*
 * Collects the five fields of a RolloutAssignment and builds it, reporting all missing fields at
 * once rather than stopping at the first.
 */
package rollouts;

public class AssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    // Bit 1: templateVersion was set.
    public int setBits;

    public RolloutAssignment build() {
        String missing = "";
        if (rolloutId == null) {
            missing += " rolloutId";
        }
        if (variantId == null) {
            missing += " variantId";
        }
        if (parameterKey == null) {
            missing += " parameterKey";
        }
        if (parameterValue == null) {
            missing += " parameterValue";
        }
        // A long can't be null, so callers must OR 1 into setBits whenever they assign
        // templateVersion, or build throws.
        if ((setBits & 1) == 0) {
            missing += " templateVersion";
        }
        // Only null counts as missing, so empty strings pass. With rolloutId null and the bit
        // clear, the message is "Missing required properties: rolloutId templateVersion".
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
