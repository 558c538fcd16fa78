// Stand-in for the camera library's shrunk capture pipeline: its pending callbacks.
package B;

import java.util.HashSet;

public class q_2 {
    public final HashSet<n_2> e0 = new HashSet<>();
}
