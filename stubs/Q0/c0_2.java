// Stand-in for the player library's shrunk playback info.
package Q0;

public class c0_2 {
    public final J0.U_2 a;
    public final g1.z_2 b;
    public final long d;
    public final long s;

    public c0_2(J0.U_2 timeline, g1.z_2 periodId, long requestedUs, long positionUs) {
        a = timeline;
        b = periodId;
        d = requestedUs;
        s = positionUs;
    }
}
