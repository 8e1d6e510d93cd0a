/*
 * Shows one sticker bitmap through a Matrix, which the next draw after setContent centres at no
 * more than half the view's shorter side, and which touches then translate, scale and rotate. On
 * ACTION_DOWN, hitTest picks the delete handle, the resize handle or the body, and mode keeps that
 * choice until ACTION_UP. A miss hides the handles and returns false, so the touch reaches views
 * below. Each accepted touch is reported to the listener. A tap on the body without movement fires
 * performClick, and a release on the delete handle removes this view from its parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * A bitmap laid over its parent, which it fills, inside a border with two handles: a delete
 * handle on its first corner and a resize-and-rotate handle on the opposite one. One finger on
 * the bitmap moves it. Touches outside the bitmap hide the handles and pass on to the views below.
 */
public class ControlsView extends android.view.View {

    public interface ControlsListener {
        /**
         * A sticker was touched; it shows its own handles right after this call.
         */
        void onStickerSelected();
    }

    /**
     * Touch modes, chosen on ACTION_DOWN and kept for the whole gesture.
     */
    private static final int NONE = 0, MOVE = 1, RESIZE = 2, DELETE = 3;

    private final ControlsListener listener;
    /**
     * Maps the bitmap's pixels onto this view.
     */
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    /**
     * Movement beyond this many pixels from the down point turns a tap into a drag.
     */
    private final float touchSlop;
    private Bitmap content;
    /**
     * False until onDraw has sized and centred the content; hitTest ignores touches until then.
     */
    private boolean placed;
    /**
     * While true, the border and handles are neither drawn nor hit-tested, so only the body
     * responds.
     */
    private boolean controlsHidden;
    private int mode = NONE;
    private float lastX, lastY, downX, downY;
    /**
     * Whether the finger ever went beyond touchSlop from the down point during this gesture.
     */
    private boolean moved;

    public ControlsView(Context context, ControlsListener listener) {
        super(context);
        this.listener = listener;
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        touchSlop = 4 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.BLUE);
    }

    /**
     * The bitmap is placed in the middle of the view when it is next drawn.
     */
    protected void setContent(Bitmap bitmap) {
        content = bitmap;
        placed = false;
        invalidate();
    }

    public void setControlItemsHidden(boolean hidden) {
        controlsHidden = hidden;
        invalidate();
    }

    /**
     * The bitmap's corners on this view: x and y of top-left, top-right, bottom-right, bottom-left.
     */
    private float[] corners() {
        // The order matters: entries 0-1 are the delete handle and 4-5 the resize handle, which
        // are diagonally opposite.
        float[] points = {0, 0, content.getWidth(), 0, content.getWidth(), content.getHeight(), 0, content.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (content == null) {
            return;
        }
        if (!placed) {
            // Centred, no larger than half the view.
            float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f
                    / Math.max(content.getWidth(), content.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - content.getWidth() * scale) / 2,
                    (getHeight() - content.getHeight() * scale) / 2);
            placed = true;
        }
        canvas.drawBitmap(content, matrix, bitmapPaint);
        if (controlsHidden) {
            return;
        }
        float[] c = corners();
        // Each side joins a corner to the next one, wrapping from bottom-left back to top-left.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
        }
        canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
        float arm = handleRadius / 2;
        // These two short lines draw an X on the delete handle.
        canvas.drawLine(c[0] - arm, c[1] - arm, c[0] + arm, c[1] + arm, borderPaint);
        canvas.drawLine(c[0] - arm, c[1] + arm, c[0] + arm, c[1] - arm, borderPaint);
        canvas.drawCircle(c[4], c[5], handleRadius, resizePaint);
    }

    private int hitTest(float x, float y) {
        if (content == null || !placed) {
            return NONE;
        }
        float[] c = corners();
        // Handles are checked before the body, so a touch on a handle that overlaps the bitmap
        // picks the handle.
        if (!controlsHidden && Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
            return DELETE;
        }
        if (!controlsHidden && Math.hypot(x - c[4], y - c[5]) <= handleRadius) {
            return RESIZE;
        }
        // Mapping the touch back through the inverse tests it against the unrotated bitmap
        // rectangle, which still works after rotation and scaling.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        boolean inside = point[0] >= 0 && point[1] >= 0 && point[0] <= content.getWidth() && point[1] <= content.getHeight();
        return inside ? MOVE : NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = hitTest(x, y);
                if (mode == NONE) {
                    setControlItemsHidden(true);
                    // Returning false lets the touch fall through to a view underneath.
                    return false;
                }
                listener.onStickerSelected();
                setControlItemsHidden(false);
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    float[] c = corners();
                    // The midpoint of the diagonal is the bitmap's centre, which is the pivot for
                    // scaling and rotation.
                    float centerX = (c[0] + c[4]) / 2;
                    float centerY = (c[1] + c[5]) / 2;
                    double from = Math.hypot(lastX - centerX, lastY - centerY);
                    double to = Math.hypot(x - centerX, y - centerY);
                    // Skips the step when the finger is within a handle radius of the centre,
                    // where tiny distances would make the scale jump.
                    if (from > 0 && to > handleRadius) {
                        // The scale is the ratio of the finger's distances from the centre; moving
                        // from 100 px to 120 px away enlarges by 1.2.
                        float scale = (float) (to / from);
                        // The angle the finger swept around the centre since the last event, so
                        // the bitmap turns along with it.
                        double degrees = Math.toDegrees(Math.atan2(y - centerY, x - centerX)
                                - Math.atan2(lastY - centerY, lastX - centerX));
                        matrix.postScale(scale, scale, centerX, centerY);
                        matrix.postRotate((float) degrees, centerX, centerY);
                    }
                }
                // Once set, moved stays true for the rest of the gesture.
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The delete happens only if the finger is released while still on the handle, so
                // sliding off cancels it.
                if (mode == DELETE && hitTest(x, y) == DELETE) {
                    ((ViewGroup) getParent()).removeView(this);
                } else if (mode == MOVE && !moved) {
                    performClick();
                }
                mode = NONE;
                return true;
        }
        // Other actions, such as extra pointers, are consumed only while a gesture is active.
        return mode != NONE;
    }
}
