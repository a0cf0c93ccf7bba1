/* Stand-in for the MPAndroidChart 2.x class of the same name: only the members the app calls. */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
