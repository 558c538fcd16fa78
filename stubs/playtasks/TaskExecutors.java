// Stand-in for the task library's executors: one that runs on the calling thread.
package playtasks;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor IMMEDIATE = Runnable::run;
}
