/*
 * Robolectric test of the edit screen's photo gestures and frame strip. One finger drags the photo
 * and two fingers spreading apart zoom it. The strip opened by the suit button lists frame
 * thumbnails, and tapping one lays that frame over the photo and hides the strip. Touches are sent
 * through the window's root view, so they reach the canvas as real input would.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import torvanor.funnyphotoedit.Activity.EditActivity;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * Two fingers around (x, y) of the view, spread from gap to 2 x gap apart, through the window;
     * then the second lifts and the first moves 30 px right.
     */
    private static void pinchOut(View view, float x, float y, float gap) {
        // The view's window position is added to each point, because the root view takes window
        // coordinates.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        // Pointer index 1 is packed into the action, so these mean the second finger going down or
        // up.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The order is: down, second finger down, four moves with both fingers, second finger up,
        // one move with the first finger alone, up.
        int[] actions = {MotionEvent.ACTION_DOWN, pointerDown, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, pointerUp, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Half the gap is gap/2 for events 0-1 and grows by a quarter per move up to gap from
            // event 5 on. With gap 60 it runs 30, 30, 37.5, 45, 52.5, 60, 60, so the fingers end
            // 120 apart.
            float half = gap / 2 * (1 + Math.max(0, Math.min(i - 1, 4)) / 4f);
            // Only events 0, 7 and 8 carry a single finger.
            int fingers = i == 0 || i >= 7 ? 1 : 2;
            MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
            for (int f = 0; f < fingers; f++) {
                properties[f] = new MotionEvent.PointerProperties();
                properties[f].id = f;
                properties[f].toolType = MotionEvent.TOOL_TYPE_FINGER;
                coords[f] = new MotionEvent.PointerCoords();
                // From event 7 the remaining finger sits 30 px right of its last place.
                coords[f].x = at[0] + x + (f == 0 ? -half : half) + (i >= 7 ? 30 : 0);
                coords[f].y = at[1] + y;
                coords[f].pressure = 1;
                coords[f].size = 1;
            }
            // Events are 10 ms apart from one down time, with precision 1 and no meta state,
            // buttons, device id, edge flags or flags.
            MotionEvent event = MotionEvent.obtain(now, now + i * 10, actions[i], fingers, properties, coords,
                    0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs queued main-thread work so the photo's state has settled before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoPansAndZoomsAndTheSuitStripLaysFrameF3OverIt() throws Exception {
        EditActivity edit = Screens.openEditScreen(Screens.photo(300, 200, Color.WHITE, 0, 0, 40, Color.RED));
        ImageView photo = edit.findViewById(R.id.galPhoto);
        View canvas = edit.findViewById(R.id.mainFrm);
        float midX = canvas.getWidth() / 2f, midY = canvas.getHeight() / 2f;

        // A one-finger drag of (30, -20) moves the photo by exactly that amount.
        Screens.drag(canvas, midX, midY, midX + 30, midY - 20);
        assertEquals(30, photo.getTranslationX(), 0.5);
        assertEquals(-20, photo.getTranslationY(), 0.5);

        pinchOut(canvas, midX, midY, 60);
        // The gap went from 60 to 120, giving scale 2.
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        // The finger left down moves the photo on, without a jump.
        assertEquals(60, photo.getTranslationX(), 0.5);
        assertEquals(-20, photo.getTranslationY(), 0.5);

        // Zoomed in, the photo still follows the finger one for one.
        Screens.drag(canvas, midX, midY, midX - 40, midY + 10);
        // 60 - 40 = 20 and -20 + 10 = -10. Translation follows screen pixels and is not divided by
        // the scale.
        assertEquals(20, photo.getTranslationX(), 0.5);
        assertEquals(-10, photo.getTranslationY(), 0.5);

        View strip = edit.findViewById(R.id.hlvSuit);
        ImageView suit = edit.findViewById(R.id.idSuit);
        suit.performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        ViewGroup row = (ViewGroup) ((ViewGroup) strip).getChildAt(0);
        // Nine drawables in strip order. Each thumbnail must match its drawable pixel for pixel.
        int[] frames = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
                R.drawable.f6, R.drawable.f7, R.drawable.f9, R.drawable.f10};
        assertEquals(frames.length, row.getChildCount());
        for (int i = 0; i < frames.length; i++) {
            Bitmap thumbnail = ((BitmapDrawable) ((ImageView) row.getChildAt(i)).getDrawable()).getBitmap();
            assertTrue("thumbnail " + i, thumbnail.sameAs(BitmapFactory.decodeResource(edit.getResources(), frames[i])));
        }

        // The third cell is f3.
        row.getChildAt(2).performClick();
        ImageView frame = edit.findViewById(R.id.galFrame);
        Bitmap f3 = BitmapFactory.decodeResource(edit.getResources(), R.drawable.f3);
        assertTrue(((BitmapDrawable) frame.getDrawable()).getBitmap().sameAs(f3));
        assertEquals(View.GONE, strip.getVisibility());
        // On screen: f3's border at the frame's edge, the photo through its middle.
        Bitmap shown = Screens.render(canvas);
        float[] edge = {5, 120};
        // Maps f3's pixel (5, 120) through the frame's image matrix into view coordinates.
        frame.getImageMatrix().mapPoints(edge);
        assertEquals(f3.getPixel(5, 120), shown.getPixel((int) edge[0], (int) edge[1]));
        // The middle of the canvas shows the photo's white through the frame.
        assertEquals(Color.WHITE, shown.getPixel((int) midX, (int) midY));

        // The suit button toggles the strip, and closing it leaves the chosen frame in place.
        suit.performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        suit.performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertTrue(((BitmapDrawable) frame.getDrawable()).getBitmap().sameAs(f3));
    }
}
