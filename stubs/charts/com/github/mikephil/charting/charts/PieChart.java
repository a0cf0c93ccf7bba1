/*
 * Stand-in for MPAndroidChart 2.x PieChart: only the members the app calls. It draws its slices
 * plainly, each with its formatted value and name, and a hole in the middle; no animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private PieData data;
    private String description = "";
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float extraLeft, extraRight, extraBottom;
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /**
     * Does nothing in this stub; MPAndroidChart draws a translucent ring of this radius around the
     * hole.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * The listener is stored but never called; MPAndroidChart reports tapped slices to it.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where MPAndroidChart shows its no-data text.
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        float left = extraLeft * density, right = getWidth() - extraRight * density;
        float bottom = getHeight() - extraBottom * density;
        float size = Math.min(right - left, bottom);
        if (size <= 0) return;
        float cx = (left + right) / 2, cy = bottom / 2, r = size / 2;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float total = 0;
        for (int i = 0; i < data.getEntries().size(); i++) total += data.getEntries().get(i).getVal();
        float start = -90;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        for (int i = 0; i < data.getEntries().size() && total > 0; i++) {
            float sweep = 360f * data.getEntries().get(i).getVal() / total;
            paint.setColor(data.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            double mid = Math.toRadians(start + sweep / 2);
            float tx = cx + (float) (Math.cos(mid) * r * 0.7), ty = cy + (float) (Math.sin(mid) * r * 0.7);
            paint.setColor(data.getValueTextColor());
            canvas.drawText(data.getFormattedValue(i), tx, ty, paint);
            canvas.drawText(data.getXVals().get(data.getEntries().get(i).getXIndex()), tx, ty + paint.getTextSize(), paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }
        // The description goes at the bottom centre here; MPAndroidChart puts it at the bottom
        // right.
        paint.setColor(Color.DKGRAY);
        canvas.drawText(description, cx, bottom, paint);
    }
}
