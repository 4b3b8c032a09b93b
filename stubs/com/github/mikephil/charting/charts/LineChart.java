package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart (not served): keeps the data it is given and draws its lines plainly between the axes' ranges, with the
 * x axis labels that the axis formatter gives.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The flag is only stored and nothing reads it, whereas the library uses it to switch off
     * touch gestures.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    private float toX(float value) {
        float span = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return getPaddingLeft() + (value - xAxis.getAxisMinimum()) / span * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float toY(float value, float bottom) {
        // Sets are scaled by the left axis only and the right axis is never drawn; the library
        // plots each set against its own axis.
        float span = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        return bottom - (value - axisLeft.getAxisMinimum()) / span * (bottom - getPaddingTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(14f);
        paint.setTextAlign(Paint.Align.CENTER);
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? paint.getTextSize() * 1.5f : 0f);
        if (xAxis.isEnabled()) {
            for (int i = 0; i <= xAxis.getLabelCount(); i++) {
                float value = xAxis.getAxisMinimum() + i * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) / xAxis.getLabelCount();
                paint.setColor(xAxis.getTextColor());
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(toX(value), getPaddingTop(), toX(value), bottom, paint);
                }
                // Labels always go at the bottom, whatever the axis position; the library puts
                // them at the top by default.
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value, xAxis), toX(value), getHeight() - getPaddingBottom(), paint);
            }
        }
        for (int set = 0; data != null && set < data.getDataSetCount(); set++) {
            LineDataSet dataSet = data.getDataSetByIndex(set);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                Entry entry = dataSet.getEntryForIndex(i);
                if (i > 0) {
                    Entry previous = dataSet.getEntryForIndex(i - 1);
                    paint.setColor(dataSet.getColor());
                    canvas.drawLine(toX(previous.getX()), toY(previous.getY(), bottom), toX(entry.getX()), toY(entry.getY(), bottom), paint);
                }
                paint.setColor(dataSet.getCircleColor());
                canvas.drawCircle(toX(entry.getX()), toY(entry.getY(), bottom), 4f, paint);
            }
        }
    }
}
