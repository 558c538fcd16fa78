// Stand-in for the player library's player: the playback state an update applies to.
package player;

import java.util.ArrayList;

public class Player {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final Period period = new Period();
    public final ArrayList<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();
    public boolean positionDiscontinuity;
    public long positionUs;

    public Player(PlaybackInfo info) {
        playbackInfo = info;
    }

    /**
     * Only stores info, flag and position; ExoPlayer's also notifies listeners of the changes.
     */
    public void updatePlaybackInfo(PlaybackInfo info, int change, boolean discontinuity, int reason, long positionUs, int item) {
        playbackInfo = info;
        positionDiscontinuity = discontinuity;
        this.positionUs = positionUs;
    }
}
