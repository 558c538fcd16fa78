// Stand-in for the player library's media source holder.
package player;

public class MediaSourceHolder {
    public Timeline timeline;
}
