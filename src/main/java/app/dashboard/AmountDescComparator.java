/*
 * Orders Pair elements by their Number second value, compared as floats, largest first, by
 * comparing b's amount against a's.
 */
package app.dashboard;

import app.util.MiscUtilKt;

import java.util.Comparator;

import kotlin.Pair;

public final class AmountDescComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        Float bAmount = ((Number) ((Pair) b).getSecond()).floatValue();
        Float aAmount = ((Number) ((Pair) a).getSecond()).floatValue();
        return MiscUtilKt.compareValues(bAmount, aAmount);
    }
}
