/* Stand-in for the MPAndroidChart 2.x class of the same name: only the members the app calls. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    final List<Entry> entries;
    int[] colors = {0xFF888888};

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
