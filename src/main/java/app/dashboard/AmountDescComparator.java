package app.dashboard;

import app.util.MiscUtilKt;

import java.util.Comparator;

import kotlin.Pair;

public final class AmountDescComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Reads b's value first and a's second, so larger amounts sort before smaller ones.
        Float a2 = ((Number) ((Pair) b).getSecond()).floatValue();
        Float b2 = ((Number) ((Pair) a).getSecond()).floatValue();
        return MiscUtilKt.compareValues(a2, b2);
    }
}
