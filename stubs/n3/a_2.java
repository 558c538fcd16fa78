// Stand-in for the location library's shrunk location request.
package n3;

import android.os.WorkSource;

public class a_2 {
    public a_2(long interval, int granularity, int priority, long maxAge, boolean bypass, int throttle, String tag, WorkSource workSource, Object impersonation) {
    }
}
