package app.dashboard;

import app.util.MiscUtilKt;

import java.util.Comparator;

import kotlin.Pair;

public final class AmountAscComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Both n values must be Numbers, or the cast throws ClassCastException. Values are
        // compared as floats.
        Float a2 = ((Number) ((Pair) b).getSecond()).floatValue();
        Float b2 = ((Number) ((Pair) a).getSecond()).floatValue();
        // a2 holds b's value, so the arguments are swapped back: smaller amounts sort first.
        return MiscUtilKt.compareValues(b2, a2);
    }
}
