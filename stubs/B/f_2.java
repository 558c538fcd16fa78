// Stand-in for the camera library's shrunk picture request: the app's executor and its two callbacks.
package B;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class f_2 {
    public Executor b;
    public V5.f_2 c;
    public Consumer<A.j0_2> d;
}
