// Stand-in for the player library's shrunk media period id: a period uid and its ad group (-1: none).
package g1;

import java.util.Objects;

public class z_2 {
    public final Object a;
    public final int c;

    public z_2(Object uid, int adGroup) {
        a = uid;
        c = adGroup;
    }

    public boolean b() {
        return c != -1;
    }

    public boolean equals(Object o) {
        return o instanceof z_2 && Objects.equals(a, ((z_2) o).a) && c == ((z_2) o).c;
    }

    public int hashCode() {
        return Objects.hash(a, c);
    }
}
