// Stand-in for the player library's playback info.
package player;

public class PlaybackInfo {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long positionUs;

    /**
     * Holds four fields here; the player library's playback info holds many more.
     */
    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        requestedPositionUs = requestedUs;
        this.positionUs = positionUs;
    }
}
