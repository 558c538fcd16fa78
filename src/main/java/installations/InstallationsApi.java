/*
 * Marker interface that declares no methods, so implementations need provide nothing.
 */
package installations;

public interface InstallationsApi {
}
