/*
 * Marker interface with no methods, used for ObservableValue listeners.
 */
package common;

public interface Listener {
}
