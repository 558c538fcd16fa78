/*
 * Empty configuration type, passed with a Context into ContextFactory.
 */
package backend;

public class BackendConfig {
}
