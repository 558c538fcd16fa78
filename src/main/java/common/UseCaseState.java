/*
 * Ties a use case's session config and settings to mutable attached and active flags, both false
 * initially.
 */
package common;

public class UseCaseState {
    public final CaptureSessionConfig sessionConfig;
    public final UseCaseSettings settings;
    public boolean attached;
    public boolean active;

    public UseCaseState(CaptureSessionConfig sessionConfig, UseCaseSettings settings) {
        this.sessionConfig = sessionConfig;
        this.settings = settings;
    }
}
