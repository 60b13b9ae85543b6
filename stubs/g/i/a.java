/* Stand-in for kotlin.collections.ArrayAsCollection under its shortened name. */
package g.i;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class a<T> extends AbstractCollection<T> {
    private final T[] values;

    public a(T[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }
}
