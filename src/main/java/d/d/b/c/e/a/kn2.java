/*
 * Random-access variant of qn2 that passes every constructor argument straight through.
 */
package d.d.b.c.e.a;

import java.util.List;
import java.util.RandomAccess;

public final class kn2
extends qn2
implements RandomAccess {
    public kn2(rn2 owner, Object key, List list, on2 ancestor) {
        super(owner, key, list, ancestor);
    }
}
