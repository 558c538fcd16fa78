/*
 * One fetched configuration: parameter values as a JSON object, rollout metadata as a JSON array,
 * and a template version that the tests expect in every parsed rollout assignment.
 */
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchedConfig {
    public final JSONObject configs;
    public final JSONArray rolloutsMetadata;
    public final long templateVersion;

    public FetchedConfig(JSONObject configs, JSONArray rolloutsMetadata, long templateVersion) {
        this.configs = configs;
        this.rolloutsMetadata = rolloutsMetadata;
        this.templateVersion = templateVersion;
    }
}
