// Stand-in for the Kotlin collections library's shrunk helper: a collection's size, else 10.
package R5;

import kotlin.collections.CollectionsKt;

public class g {
    public static int x(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
