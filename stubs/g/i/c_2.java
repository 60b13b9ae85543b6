/* Stand-in for kotlin.collections.CollectionsKt under its shortened name. */
package g.i;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c_2 {
    private c_2() {
    }

    /** optimizeReadOnlyList */
    public static <T> List<T> a(List<? extends T> list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
