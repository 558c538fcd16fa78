// Stand-in for the camera library's shrunk request owner: the executor its requests run on.
package S;

public class D_2 {
    public final executors.SerialExecutor c;

    public D_2(executors.SerialExecutor executor) {
        c = executor;
    }
}
