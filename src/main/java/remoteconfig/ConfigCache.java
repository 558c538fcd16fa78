/*
 * Mutable holder for the last FetchedConfig, readable through getCached or through the public
 * field.
 */
package remoteconfig;

public class ConfigCache {
    public FetchedConfig cached;

    public ConfigCache(FetchedConfig cached) {
        this.cached = cached;
    }

    public FetchedConfig getCached() {
        return cached;
    }
}
