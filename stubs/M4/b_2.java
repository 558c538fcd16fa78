// Stand-in for the plug-in's shrunk entry: a key and its value.
package M4;

public class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
