// Stand-in for the player library's playback info update.
package player;

public class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public Object playbackInfo;

    public PlaybackInfoUpdate(PlaybackInfo info) {
        playbackInfo = info;
    }
}
