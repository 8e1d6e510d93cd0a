/*
 * Keeps two copies of the given image: a fixed original and an edited one that a Canvas draws on.
 * The view takes the image's own size. Touches, shifted up by offset, act by mode. Manual erase
 * clears a round-capped line twice the radius wide, and restore repaints such a line from the
 * original through a BitmapShader. Auto erase flood-fills from the touched pixel and clears the
 * 4-connected area whose colour lies within the threshold. Touches are ignored until
 * setImageBitmap has been called and touch is enabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Shows an image at its own size and edits it under the finger. Modes: 0 none (the screen moves
 * the view), 1 manual erase, 2 auto erase, 4 restore. They work at a point offset pixels above
 * the finger, so that the finger does not hide it; while erasing or restoring, a circle marks it.
 */
public class EraseView extends View {
    /**
     * The unchanged copy that restore paints back from.
     */
    private Bitmap original;
    private Bitmap edited;
    /**
     * Draws straight into edited; both erase and restore strokes go through it.
     */
    private Canvas editCanvas;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnabled;
    private int mode;
    private int offset;
    private int radius = 30;
    private int threshold = 30;
    private float lastX, lastY;
    private boolean touching;

    public EraseView(Context context) {
        super(context);
        // CLEAR sets the covered pixels to fully transparent.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // SRC together with the original's shader copies original pixels, alpha included, over the
        // stroke.
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        restorePaint.setStrokeCap(Paint.Cap.ROUND);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2);
        markPaint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Both are copies, so edits never reach the caller's bitmap and restore can return to the
        // starting pixels.
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        edited = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        editCanvas = new Canvas(edited);
        // The shader and edited share size and origin, so each stroke pixel takes the original
        // pixel at the same spot.
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Layout is requested because onMeasure sizes the view to the new image.
        requestLayout();
        invalidate();
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * How far, in each of red, green and blue, a colour may lie from the touched one and still be
     * cleared by auto erase.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public Bitmap getFinalBitmap() {
        return edited;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (edited == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The view is exactly the image's size, so touch coordinates are image pixels.
            setMeasuredDimension(edited.getWidth(), edited.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (edited == null) {
            return;
        }
        canvas.drawBitmap(edited, 0, 0, null);
        // The marker is drawn at the offset point, not at the finger, to show where the stroke
        // lands.
        if (touching && (mode == 1 || mode == 4)) {
            canvas.drawCircle(lastX, lastY, radius, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || edited == null) {
            return false;
        }
        float x = event.getX();
        // Moves the working point offset pixels above the finger; for example, with offset 100 a
        // touch at y 500 edits row 400.
        float y = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (mode == 2) {
                    autoErase((int) x, (int) y);
                } else {
                    // A zero-length line with round caps paints a dot of the given radius at the
                    // first touch.
                    paintStroke(x, y, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Joining from the last point keeps fast moves free of gaps; in auto mode this
                // draws nothing.
                paintStroke(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Manual mode clears, restore mode brings back the original pixels, within radius of the line.
     */
    private void paintStroke(float fromX, float fromY, float toX, float toY) {
        Paint paint = mode == 1 ? erasePaint : mode == 4 ? restorePaint : null;
        if (paint == null) {
            return;
        }
        // The width is the diameter, so radius 30 gives a 60 px stroke.
        paint.setStrokeWidth(2 * radius);
        editCanvas.drawLine(fromX, fromY, toX, toY, paint);
    }

    /**
     * Clears the area joined to (x, y) whose colour lies within the threshold of that pixel's.
     */
    private void autoErase(int x, int y) {
        int width = edited.getWidth();
        int height = edited.getHeight();
        // Points off the image, which the offset can produce, do nothing.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        edited.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        // A transparent start pixel is already erased, so the fill does not spread.
        if (Color.alpha(target) == 0) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        // Each pixel is cleared when it is queued, so it is never queued twice.
        pixels[y * width + x] = Color.TRANSPARENT;
        while (!queue.isEmpty()) {
            int index = queue.poll();
            int px = index % width;
            int py = index / width;
            // Left, right, up and down neighbours; -1 marks a neighbour that would lie outside the
            // image at an edge.
            int[] neighbours = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1,
                    py > 0 ? index - width : -1, py < height - 1 ? index + width : -1};
            for (int next : neighbours) {
                // Each pixel is compared with the start colour, not with its neighbour, so the
                // fill cannot creep along a gradient.
                if (next >= 0 && Color.alpha(pixels[next]) != 0 && similar(pixels[next], target)) {
                    pixels[next] = Color.TRANSPARENT;
                    queue.add(next);
                }
            }
        }
        // The whole array is written back once, after the fill.
        edited.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private boolean similar(int color, int target) {
        // Each channel must lie within the threshold on its own; with 30, (200, 100, 50) matches
        // (220, 80, 60) but not (240, 100, 50). Alpha is not compared.
        return Math.abs(Color.red(color) - Color.red(target)) <= threshold
                && Math.abs(Color.green(color) - Color.green(target)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(target)) <= threshold;
    }
}
