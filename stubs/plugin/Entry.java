// Stand-in for the plug-in's entry: a key and its value.
package plugin;

public class Entry {
    public final Object key;
    public final Object value;

    public Entry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
