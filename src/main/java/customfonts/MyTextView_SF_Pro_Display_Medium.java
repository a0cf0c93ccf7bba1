package customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in SF Pro Display Medium; the system family closest to it stands in for the font.
 */
public class MyTextView_SF_Pro_Display_Medium extends TextView {

    public MyTextView_SF_Pro_Display_Medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
