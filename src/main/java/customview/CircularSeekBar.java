/*
 * onDraw paints a grey ring and a blue arc from the top whose sweep is progress/max of a full
 * turn. onTouchEvent turns the finger's angle around the centre into progress. Every change, from
 * code or touch, goes through the private setProgress, which notifies the listener and redraws.
 */
package customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar on a circle: the progress runs clockwise from the top, and a touch sets it from the
 * angle of the finger.
 */
public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    private int max = 100;
    private int progress;
    private OnCircularSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
        // The current progress is re-applied so the listener hears it and the arc is redrawn
        // against the new max.
        setProgress(progress, false);
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private void setProgress(int value, boolean fromUser) {
        progress = value;
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // atan2 of (x offset, upward offset) puts 0° at the top, growing clockwise: a touch
        // straight right of centre gives 90°, straight left gives -90°, turned into 270° below.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        if (angle < 0) angle += 360;
        // ACTION_DOWN notifies start, then falls through to set progress like a move; ACTION_UP
        // only notifies stop, keeping the last move's value.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        // With max 100, 90° gives 25 and 270° gives 75.
        setProgress((int) Math.round(angle / 360 * max), true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // The stroke is a twelfth of the shorter side, and the radius keeps a whole stroke of
        // margin: a 240x240 view gets a 20 px stroke and radius 100.
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(0xFF1565C0);
        // -90 starts the arc at the top; the max == 0 check avoids dividing by zero.
        canvas.drawArc(oval, -90, max == 0 ? 0 : 360f * progress / max, false, paint);
    }
}
