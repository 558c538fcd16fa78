// Stand-in for the player library's shrunk player: the playback state an update applies to.
package Q0;

import java.util.ArrayList;

public class E_2 {
    public int D0;
    public int E0;
    public boolean F0;
    public c0_2 b1;
    public int c1;
    public long d1;
    public final J0.S_2 n0 = new J0.S_2();
    public final ArrayList<D_2> o0 = new ArrayList<>();
    public boolean q0;
    public long r0;

    public E_2(c0_2 info) {
        b1 = info;
    }

    public void p0(c0_2 info, int change, boolean discontinuity, int reason, long positionUs, int item) {
        b1 = info;
        q0 = discontinuity;
        r0 = positionUs;
    }
}
