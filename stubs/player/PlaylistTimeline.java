// Stand-in for the player library's playlist timeline: the periods of its child timelines.
package player;

public class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        this.timelines = timelines;
        for (Timeline child : timelines) {
            periodPositions.putAll(child.periodPositions);
        }
    }
}
