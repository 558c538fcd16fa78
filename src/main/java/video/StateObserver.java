/*
 * Listener that receives each new untyped value; the tests register it on a Worker.
 */
package video;

import common.Listener;

public interface StateObserver extends Listener {
    void onNewValue(Object value);
}
