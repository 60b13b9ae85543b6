/* Stand-in for the Sequence of kotlin.sequences.SequencesKt.asSequence(Iterator), shortened name. */
package g.p;

import java.util.Iterator;

public final class c_2<T> implements b_2<T> {
    private final Iterator<T> iterator;

    public c_2(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
