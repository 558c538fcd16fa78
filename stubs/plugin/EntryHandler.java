// Stand-in for the plug-in's entry handler: keeps each entry dispatched to it.
package plugin;

import java.util.HashMap;

public class EntryHandler {
    public final HashMap<Object, Object> entries = new HashMap<>();

    public void put(Object key, Object value) {
        entries.put(key, value);
    }
}
