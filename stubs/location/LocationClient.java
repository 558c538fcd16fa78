// Stand-in for the location service's client: answers with the newest location Android's LocationManager knows.
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import playtasks.Task;

public class LocationClient {
    final LocationManager manager;

    public LocationClient(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    /**
     * Ignores both arguments; the fused client honors priority, age and cancellation.
     */
    public Task execute(int kind, ApiCall call) {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        Task task = new Task();
        task.complete(newest, null);
        return task;
    }
}
