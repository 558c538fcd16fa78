/*
 * Empty class; the tests only create one to pass to a Worker constructor.
 */
package remoteconfig;

public class ConfigFetcher {
}
