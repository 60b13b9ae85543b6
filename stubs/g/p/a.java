/* Stand-in for kotlin.sequences.ConstrainedOnceSequence under its shortened name. */
package g.p;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public final class a<T> implements b_2<T> {
    private final kotlin.sequences.Sequence<T> sequence;

    public a(b_2<T> sequence) {
        this.sequence = SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
