/*
 * Empty class with no state; the tests pass a new one to a Worker.
 */
package remoteconfig;

public class ConfigMetadata {
}
