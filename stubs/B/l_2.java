// Stand-in for the camera library's shrunk processing request: the output file (null for in memory) and its callback.
package B;

import java.io.File;

public class l_2 {
    public final File a;
    public final n_2 f;

    public l_2(File a, n_2 f) {
        this.a = a;
        this.f = f;
    }
}
