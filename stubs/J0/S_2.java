// Stand-in for the player library's shrunk period.
package J0;

public class S_2 {
    public long e;
}
