// Stand-in for the player library's shrunk internal player.
package Q0;

public class L_2 {
}
