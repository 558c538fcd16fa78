// Stand-in for the camera library's shrunk sequential executor.
package G;

import java.util.concurrent.Executor;

public class l_2 extends executors.SerialExecutor {
    public l_2(Executor delegate) {
        super(delegate);
    }
}
