// Stand-in for the services library's shrunk API call builder and the call it builds.
package G0;

public class a_2 {
    public boolean Y;
    public int Z;
    public Object d0;
    public Object e0;

    public a_2() {
    }

    public a_2(a_2 builder, X2.d[] features, boolean autoResolve, int methodKey) {
        d0 = builder.d0;
        e0 = features;
        Y = autoResolve;
        Z = methodKey;
    }
}
