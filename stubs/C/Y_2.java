// Stand-in for the camera library's shrunk item consumer.
package C;

import java.util.ArrayList;

public class Y_2 {
    public final ArrayList<Object> items = new ArrayList<>();

    public void d(Object item) {
        items.add(item);
    }
}
