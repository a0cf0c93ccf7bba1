package com.ixlatix.inf.tpp.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Custom implementation of the ValueFormatter, providing a formatting scheme
 * suitable for multiple use.
 */
public class MyValueFormatter implements ValueFormatter {

    private DecimalFormat mFormat;

    public MyValueFormatter() {
        // This pattern groups by thousands with no decimals. It rounds half-even and uses the
        // default locale's separator, so 1234567.6 becomes "1,234,568" in an English locale.
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Chart values arrive as float, so integers above 16777216 may not format exactly.
        return mFormat.format(value);
    }
}
