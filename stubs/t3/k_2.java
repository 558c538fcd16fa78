// Stand-in for the task library's shrunk executors: one that runs on the calling thread.
package t3;

import java.util.concurrent.Executor;

public class k_2 {
    public static final Executor a = Runnable::run;
}
