/*
 * Stand-in for MPAndroidChart's PieDataSet: the entries and their colours. The app sets some
 * members under MPAndroidChart's shortened field and method names, which this class keeps.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;

    /** colors */
    public List<Integer> a_4 = new ArrayList<>();
    /** xValuePosition */
    public ValuePosition u = ValuePosition.INSIDE_SLICE;
    /** yValuePosition */
    public ValuePosition v = ValuePosition.INSIDE_SLICE;
    /** usingSliceColorAsValueLineColor */
    public boolean w;
    /** valueLinePart1OffsetPercentage */
    public float z = 75f;
    /** valueLinePart1Length */
    public float A = 0.3f;
    /** valueLinePart2Length */
    public float B = 0.4f;
    private int valueTextColor;
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        a_4 = new ArrayList<>();
        for (int color : colors) {
            a_4.add(color);
        }
    }

    public List<Integer> getColors() {
        return a_4;
    }

    /** setValueTextColor */
    public void v0(int color) {
        valueTextColor = color;
    }

    /** setSliceSpace */
    public void u(float degrees) {
        sliceSpace = degrees;
    }

    public ValuePosition getXValuePosition() { return u; }

    public void setXValuePosition(ValuePosition position) { u = position; }

    public ValuePosition getYValuePosition() { return v; }

    public void setYValuePosition(ValuePosition position) { v = position; }

    public boolean isUsingSliceColorAsValueLineColor() { return w; }

    public void setUsingSliceColorAsValueLineColor(boolean using) { w = using; }

    public float getValueLinePart1OffsetPercentage() { return z; }

    public void setValueLinePart1OffsetPercentage(float percentage) { z = percentage; }

    public float getValueLinePart1Length() { return A; }

    public void setValueLinePart1Length(float length) { A = length; }

    public float getValueLinePart2Length() { return B; }

    public void setValueLinePart2Length(float length) { B = length; }
}
