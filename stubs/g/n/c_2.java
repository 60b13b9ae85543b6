/* Stand-in for kotlin.ranges.IntRange under its shortened name. */
package g.n;

import kotlin.ranges.IntRange;

public final class c_2 {
    private final IntRange range;

    public c_2(int start, int endInclusive) {
        this.range = new IntRange(start, endInclusive);
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
