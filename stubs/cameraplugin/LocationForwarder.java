// Stand-in for the camera plug-in's success listener handing the location on.
package cameraplugin;

import android.location.Location;
import java.util.function.Consumer;

public class LocationForwarder implements Consumer<Object> {
    final LocationStep onLocation;

    public LocationForwarder(LocationStep onLocation, int kind) {
        this.onLocation = onLocation;
    }

    public void accept(Object location) {
        onLocation.onLocation((Location) location);
    }
}
