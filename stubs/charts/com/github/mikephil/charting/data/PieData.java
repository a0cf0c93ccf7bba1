/* Stand-in for the MPAndroidChart 2.x class of the same name: only the members the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieData {
    private final List<String> xVals;
    private final PieDataSet dataSet;
    private ValueFormatter formatter;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public List<Entry> getEntries() {
        return dataSet.entries;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getColor(int i) {
        return dataSet.colors[i % dataSet.colors.length];
    }

    public String getFormattedValue(int i) {
        float v = dataSet.entries.get(i).getVal();
        // The formatter gets a null ViewPortHandler here, where MPAndroidChart's renderer passes
        // the chart's own.
        return formatter == null ? String.valueOf(v) : formatter.getFormattedValue(v, dataSet.entries.get(i), 0, null);
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
