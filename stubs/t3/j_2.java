// Stand-in for the task library's shrunk completion source: its task, cancelled with its token.
package t3;

import java.util.concurrent.CancellationException;

public class j_2 {
    public final p_2 a = new p_2();

    public j_2(n5.b_2 token) {
        token.Y.j(Runnable::run, cancelled -> a.complete(null, new CancellationException()));
    }
}
