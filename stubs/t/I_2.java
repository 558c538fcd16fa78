// Stand-in for the camera plug-in's shrunk success listener handing the location on.
package t;

import android.location.Location;
import java.util.function.Consumer;

public class I_2 implements Consumer<Object> {
    final r6.p_2 onLocation;

    public I_2(r6.p_2 onLocation, int kind) {
        this.onLocation = onLocation;
    }

    public void accept(Object location) {
        onLocation.c((Location) location);
    }
}
