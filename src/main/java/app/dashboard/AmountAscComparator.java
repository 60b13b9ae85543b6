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
        return MiscUtilKt.compareValues(a2, b2);
    }
}
