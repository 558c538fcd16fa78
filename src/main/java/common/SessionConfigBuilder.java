/*
 * Collects session configs in insertion order, keeping duplicates and nulls.
 */
package common;

import java.util.ArrayList;
import java.util.List;

public class SessionConfigBuilder {
    public final List<CaptureSessionConfig> configs = new ArrayList<>();

    public void add(CaptureSessionConfig config) {
        configs.add(config);
    }
}
