// Stand-in for the player library's media period id: a period uid and its ad group (-1: none).
package player;

import java.util.Objects;

public class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object uid, int adGroup) {
        periodUid = uid;
        adGroupIndex = adGroup;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    /**
     * ExoPlayer's id also compares ad index and window sequence number.
     */
    public boolean equals(Object o) {
        return o instanceof MediaPeriodId && Objects.equals(periodUid, ((MediaPeriodId) o).periodUid) && adGroupIndex == ((MediaPeriodId) o).adGroupIndex;
    }

    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
