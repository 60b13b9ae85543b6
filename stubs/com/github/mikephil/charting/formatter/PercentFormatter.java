/* Stand-in for MPAndroidChart's PercentFormatter. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter {
    /**
     * Formats nothing here.
     */
    public PercentFormatter(PieChart pieChart) {
    }
}
