package app.dashboard;

import app.util.MiscUtilKt;

import java.util.Comparator;

import kotlin.Pair;

public final class AmountAscComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Both second values must be Numbers, or the cast throws ClassCastException. Values are
        // compared as floats.
        Float bAmount = ((Number) ((Pair) b).getSecond()).floatValue();
        Float aAmount = ((Number) ((Pair) a).getSecond()).floatValue();
        // a is compared against b, so smaller amounts sort first.
        return MiscUtilKt.compareValues(aAmount, bAmount);
    }
}
