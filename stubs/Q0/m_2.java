// Stand-in for the player library's shrunk playback exception.
package Q0;

public class m_2 extends Exception {
}
