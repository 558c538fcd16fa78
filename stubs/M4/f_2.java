// Stand-in for the plug-in's shrunk entry handler: keeps each entry dispatched to it.
package M4;

import java.util.HashMap;

public class f_2 {
    public final HashMap<Object, Object> a = new HashMap<>();

    public void d(Object key, Object value) {
        a.put(key, value);
    }
}
