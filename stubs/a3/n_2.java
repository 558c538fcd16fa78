// Stand-in for the location library's shrunk current-location call body.
package a3;

public class n_2 {
    public n_2(n3.a_2 request, n5.b_2 token, int kind, boolean flag) {
    }
}
