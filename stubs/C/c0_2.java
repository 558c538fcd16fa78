// Stand-in for the camera library's shrunk observable result: the value it carries.
package C;

public class c0_2 {
    public final y_2 a;

    public c0_2(y_2 a) {
        this.a = a;
    }
}
