/*
 * Stand-in for MPAndroidChart's BarChart, which no registry here serves: a plain View that keeps
 * its data and draws each entry as a bar. Only the members that the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint();
    private BarData data;
    private Description description = new Description();
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private boolean dragXEnabled;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 153, 51));
    }

    public XAxis getXAxis() { return xAxis; }
    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public void setVisibleXRangeMaximum(float max) { visibleXRangeMaximum = max; }
    public float getVisibleXRangeMaximum() { return visibleXRangeMaximum; }
    public void setDragXEnabled(boolean enabled) { dragXEnabled = enabled; }
    public boolean isDragXEnabled() { return dragXEnabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the bars are drawn here, in one fixed colour; MPAndroidChart's BarChart also draws
        // axes, labels, the description and the legend, and takes colours from the data set.
        if (data == null || data.getEntries().isEmpty()) return;
        float max = 1f;
        for (BarEntry e : data.getEntries()) max = Math.max(max, e.getY());
        int count = data.getEntries().size();
        float slot = getWidth() / (float) Math.min(count, visibleXRangeMaximum);
        for (int i = 0; i < count; i++) {
            float top = getHeight() * (1f - data.getEntries().get(i).getY() / max);
            canvas.drawRect(i * slot + slot * 0.1f, top, (i + 1) * slot - slot * 0.1f, getHeight(), paint);
        }
    }
}
