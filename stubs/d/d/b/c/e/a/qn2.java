/* Plain stand-in for a Google Mobile Ads internal, under its shortened name: only the decompiled fragment kn0-kn3 touches it. */
package d.d.b.c.e.a;

import java.util.AbstractList;
import java.util.List;

public class qn2 extends AbstractList<Object> {
    private final List<?> list;

    public qn2(rn2 owner, Object key, List<?> list, on2 ancestor) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
