// Stand-in for the emoji-processing library's editable factory: it keeps the watcher class but makes plain editables.
package emoji;

import android.text.Editable;

public class WatchingEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatchingEditableFactory instance;
    public static Class watcherClass;
}
