/*
 * Exposes the PrefsStore that a component reads and writes through.
 */
package common;

import app.core.PrefsStore;

public interface ScopedComponent {
    PrefsStore getPrefs();
}
