/* Stand-in for kotlin.sequences.Sequence under its shortened name. */
package g.p;

import kotlin.sequences.Sequence;

public interface b_2<T> extends Sequence<T> {
}
