// Stand-in for the task library's shrunk cancellation token: its task completes on cancellation.
package n5;

public class b_2 {
    public final t3.p_2 Y = new t3.p_2();
}
