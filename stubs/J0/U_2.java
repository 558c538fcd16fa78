// Stand-in for the player library's shrunk timeline: its periods by uid, each with its offset in the window.
package J0;

import java.util.HashMap;

public class U_2 {
    public final HashMap<Object, Long> a = new HashMap<>();

    public boolean p() {
        return a.isEmpty();
    }

    public S_2 g(Object uid, S_2 period) {
        period.e = a.get(uid);
        return period;
    }
}
