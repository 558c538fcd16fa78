// Stand-in for the web view plug-in's shrunk JavaScript channel: the API it posts through.
package D5;

public class x_2 {
    public final n_2 b;

    public x_2(n_2 b) {
        this.b = b;
    }
}
