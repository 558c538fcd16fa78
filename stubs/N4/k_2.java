// Stand-in for the performance library's shrunk transport: keeps each metric logged with its app state.
package N4;

import java.util.ArrayList;

public class k_2 {
    public final ArrayList<Object[]> a = new ArrayList<>();

    public void c(O4.A_2 metric, O4.i_2 state) {
        a.add(new Object[] {metric, state});
    }
}
