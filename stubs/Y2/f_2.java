// Stand-in for the location service's client: answers with the newest location Android's LocationManager knows.
package Y2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class f_2 {
    final LocationManager manager;

    public f_2(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    public t3.p_2 b(int kind, G0.a_2 call) {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        t3.p_2 task = new t3.p_2();
        task.complete(newest, null);
        return task;
    }
}
