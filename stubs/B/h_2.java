// Stand-in for the camera library's shrunk output close listener: the processor drops the closed output.
package B;

import java.util.function.Consumer;

public class h_2 implements Consumer<Object> {
    private final N.h_2 a;

    public h_2(N.h_2 processor, int kind, N.p_2 output) {
        a = processor;
    }

    public void accept(Object event) {
        a.h0.remove(((A.j_2) event).a);
    }
}
