// Stand-in for the player library's internal player.
package player;

public class InternalPlayer {
}
