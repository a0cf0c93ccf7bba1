/* Stand-in for the MPAndroidChart 2.x class of the same name: only the members the app calls. */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
