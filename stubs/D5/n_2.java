// Stand-in for the web view plug-in's shrunk channel API: its registrar.
package D5;

public class n_2 {
    public final A3.k_2 a;

    public n_2(A3.k_2 a) {
        this.a = a;
    }
}
