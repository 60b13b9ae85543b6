/* Stand-in for kotlin.collections.EmptyList under its shortened name; m is the instance. */
package g.i;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e_2 {
    public static final List<Object> m = CollectionsKt.emptyList();

    private e_2() {
    }
}
