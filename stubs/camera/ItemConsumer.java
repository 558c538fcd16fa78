// Stand-in for the camera library's item consumer.
package camera;

import java.util.ArrayList;

public class ItemConsumer {
    public final ArrayList<Object> items = new ArrayList<>();

    public void accept(Object item) {
        items.add(item);
    }
}
