// Stand-in for the Kotlin collections library's shrunk helper: a collection's size, else 10.
package R5;

import java.util.Collection;

public class g {
    public static int x(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
