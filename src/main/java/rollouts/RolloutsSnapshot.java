/*
 * Wraps a raw set of rollout assignments, so equal assignments collapse into one.
 */
package rollouts;

import java.util.Set;

public class RolloutsSnapshot {
    public final Set assignments;

    public RolloutsSnapshot(Set assignments) {
        this.assignments = assignments;
    }
}
