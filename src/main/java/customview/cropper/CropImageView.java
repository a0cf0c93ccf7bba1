/*
 * Displays the bitmap fit-centred and outlines the crop frame in white over it. getCropRect works
 * in bitmap pixels and getCroppedImage cuts that region out. onDraw maps the region into view
 * coordinates with the same scale and offset FIT_CENTER uses.
 */
package customview.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

/**
 * Shows the picture with the crop frame: the largest centred rectangle of the aspect ratio.
 */
public class CropImageView extends ImageView {

    public enum CropShape {RECTANGLE}

    private Bitmap bitmap;
    private int aspectX = 1, aspectY = 1;
    private final Paint paint = new Paint();

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    void setImage(Bitmap bitmap, int aspectX, int aspectY) {
        this.bitmap = bitmap;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        setImageBitmap(bitmap);
    }

    /**
     * The frame in the picture's own pixels.
     */
    Rect getCropRect() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The frame takes the full width unless that would be taller than the picture: for 300x400
        // at 16:9, cw = min(300, 711) = 300, ch = 168, giving (0,116,300,284).
        int cw = Math.min(w, h * aspectX / aspectY), ch = cw * aspectY / aspectX;
        return new Rect((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    Bitmap getCroppedImage() {
        Rect r = getCropRect();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before setImage, and a zero width can't reach the division below.
        if (bitmap == null || bitmap.getWidth() == 0) return;
        // For a 400x300 bitmap in a 600x600 view: scale 1.5, dx 0, dy 75.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2, dy = (getHeight() - bitmap.getHeight() * scale) / 2;
        Rect r = getCropRect();
        canvas.drawRect(dx + r.left * scale, dy + r.top * scale, dx + r.right * scale, dy + r.bottom * scale, paint);
    }
}
