// Stand-in for the Kotlin runtime's shrunk collection helpers.
package R5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class f_2 {
    public static List<Object> v(Object first, Object second) {
        return CollectionsKt.listOf(first, second);
    }
}
