package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view under one finger and scales it with a two-finger pinch, through the
 * view's own translation and scale.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private float grabX;
    private float grabY;
    private float startSpacing;
    private float startScale;
    private boolean pinching;

    public boolean onTouch(View view, MotionEvent event) {
        // Event coordinates are in the view's own space, which moves and scales with it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                grabX = event.getX();
                grabY = event.getY();
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event) * view.getScaleX();
                startScale = view.getScaleX();
                pinching = startSpacing > 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger still down takes over the move from where it is.
                int staying = event.getActionIndex() == 0 ? 1 : 0;
                grabX = event.getX(staying);
                grabY = event.getY(staying);
                pinching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    float scale = startScale * spacing(event) * view.getScaleX() / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!pinching) {
                    // Keeps the touched point of the view under the finger.
                    view.setTranslationX(view.getTranslationX() + (event.getX() - grabX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - grabY) * view.getScaleY());
                }
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
