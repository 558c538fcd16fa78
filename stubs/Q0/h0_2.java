// Stand-in for the player library's shrunk playlist timeline: the periods of its child timelines.
package Q0;

public class h0_2 extends J0.U_2 {
    public final J0.U_2[] h;

    public h0_2(J0.U_2... h) {
        this.h = h;
        for (J0.U_2 child : h) {
            a.putAll(child.a);
        }
    }
}
