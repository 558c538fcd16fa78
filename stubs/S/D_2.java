// Stand-in for the camera library's shrunk request owner: the executor its requests run on.
package S;

public class D_2 {
    public final G.l_2 c;

    public D_2(G.l_2 executor) {
        c = executor;
    }
}
