// Stand-in for the location library's location request.
package location;

import android.os.WorkSource;

public class CurrentLocationRequest {
    public CurrentLocationRequest(long interval, int granularity, int priority, long maxAge, boolean bypass, int throttle, String tag, WorkSource workSource, Object impersonation) {
    }
}
