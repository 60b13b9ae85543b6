/*
 * Stand-in for MPAndroidChart's PieChart: a small View that draws one slice per entry, sized by its
 * value, in the data set's colours. Settings that only style the real chart are kept and unused.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] offsets = new float[4];
    private PieData data;
    private boolean drawHoleEnabled;
    private boolean rotationEnabled;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Only redraws; the library animates the slices over the given durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    public void setEntryLabelColor(int color) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    /**
     * Stored only: onDraw draws no hole, which the library draws by default.
     */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setHoleRadius(float percent) {
    }

    /**
     * Draws slices only, with no labels, values, legend or description, all of which the library
     * can draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        RectF bounds = new RectF(offsets[0] * density, offsets[1] * density,
                getWidth() - offsets[2] * density, getHeight() - offsets[3] * density);
        float size = Math.min(bounds.width(), bounds.height());
        RectF pie = new RectF(bounds.centerX() - size / 2, bounds.centerY() - size / 2,
                bounds.centerX() + size / 2, bounds.centerY() + size / 2);
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(pie, start, sweep, true, paint);
            start += sweep;
        }
    }
}
