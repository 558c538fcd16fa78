// Stand-in for the player library's shrunk playback info update.
package Q0;

public class I_2 {
    public int a;
    public boolean c;
    public int d;
    public Object e;

    public I_2(c0_2 info) {
        e = info;
    }
}
