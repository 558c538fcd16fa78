// Stand-in for the player library's playback exception.
package player;

public class PlaybackException extends Exception {
}
