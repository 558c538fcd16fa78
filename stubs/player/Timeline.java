// Stand-in for the player library's timeline: its periods by uid, each with its offset in the window.
package player;

import java.util.HashMap;

public class Timeline {
    public final HashMap<Object, Long> periodPositions = new HashMap<>();

    public boolean isEmpty() {
        return periodPositions.isEmpty();
    }

    public Period getPeriodByUid(Object uid, Period period) {
        period.positionInWindowUs = periodPositions.get(uid);
        return period;
    }
}
