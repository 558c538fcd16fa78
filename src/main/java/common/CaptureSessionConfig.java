/*
 * Empty session configuration type collected by SessionConfigBuilder.
 */
package common;

public class CaptureSessionConfig {
}
