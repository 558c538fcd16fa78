// Stand-in for the Kotlin runtime's shrunk collection helpers.
package R5;

import java.util.Arrays;
import java.util.List;

public class f_2 {
    public static List<Object> v(Object first, Object second) {
        return Arrays.asList(first, second);
    }
}
