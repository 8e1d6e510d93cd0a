/*
 * Robolectric tests of the erase screen. The screen is reached either through free crop from the
 * edit screen or opened directly on a bitmap placed in AppConstants.croppedBitmap. Manual mode
 * clears around a point above the finger, auto clears a joined area of similar colour, restore
 * brings back original pixels, and zoom moves the image instead. Results are read from
 * getFinalBitmap, and Next publishes EraseActivity.erasedBitmap. The erase field holds the screen
 * that the helpers and the tests share.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import torvanor.funnyphotoedit.Activity.EditActivity;
import torvanor.funnyphotoedit.Activity.EraseActivity;
import torvanor.funnyphotoedit.Activity.FreeCropActivity;
import unnamed.AppConstants;
import unnamed.EraseView;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    /**
     * Set by open or by the free-crop path; eraseView reads from it.
     */
    private EraseActivity erase;

    @Test
    public void strokeErasedOnTheCutOutIsPublishedByNext() throws Exception {
        EditActivity edit = Screens.openEditScreen(Screens.photo(200, 200, Color.WHITE, 50, 50, 100, Color.RED));
        edit.findViewById(R.id.idFreeCrop).performClick();
        FreeCropActivity freeCrop = Screens.next(edit, FreeCropActivity.class);
        View outline = ((ViewGroup) freeCrop.findViewById(R.id.frmCrop)).getChildAt(0);
        float r = outline.getWidth(), b = outline.getHeight();
        // The finger traces the outline's four corners and comes back, so the whole image lies
        // inside the cut.
        Screens.touch(outline, MotionEvent.ACTION_DOWN, 0, 0);              // around all of it
        Screens.touch(outline, MotionEvent.ACTION_MOVE, r, 0);
        Screens.touch(outline, MotionEvent.ACTION_MOVE, r, b);
        Screens.touch(outline, MotionEvent.ACTION_MOVE, 0, b);
        Screens.touch(outline, MotionEvent.ACTION_UP, 0, 0);
        freeCrop.findViewById(R.id.ivDone).performClick();
        erase = Screens.next(freeCrop, EraseActivity.class);
        EraseView view = eraseView();
        // The square cut-out is fitted to the screen's width.
        assertEquals(((View) view.getParent()).getWidth(), view.getWidth());
        assertEquals(view.getWidth(), view.getHeight());

        int w = view.getWidth(), h = view.getHeight();
        erase.findViewById(R.id.iv_Manual).performClick();
        // A manual stroke across the middle, from a quarter to three quarters of the width.
        Screens.drag(view, w / 4f, h / 2f, w * 3 / 4f, h / 2f);
        erase.findViewById(R.id.iv_next).performClick();

        assertTrue(erase.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        Bitmap erased = EraseActivity.erasedBitmap;
        // The middle lies on the stroke, and (w/4 + 5, h/2 + 20) is 20 px off it; both must be
        // cleared.
        assertEquals(0, Color.alpha(erased.getPixel(w / 2, h / 2)));
        assertEquals(0, Color.alpha(erased.getPixel(w / 4 + 5, h / 2 + 20)));
        assertEquals(Color.RED, erased.getPixel(w / 2, h / 2 + 40));    // beyond the radius of 30
    }

    @Test
    public void manualErasesAroundThePointOffsetAboveTheFingerAndZoomErasesNothing() throws Exception {
        EraseView view = open(stripes(Color.BLUE));
        erase.findViewById(R.id.iv_Manual).performClick();
        ((SeekBar) erase.findViewById(R.id.offset_seekbar)).setProgress(350);  // offset 50
        ((SeekBar) erase.findViewById(R.id.radius_seekbar)).setProgress(10);   // radius 20
        Screens.drag(view, 60, 150, 260, 150);

        // Cleared: within 20 px of the line from (60, 100) to (260, 100).
        Bitmap shown = view.getFinalBitmap();
        // These points are on the line, 15 px either side of it, and 15 px past each end.
        for (int[] p : new int[][]{{160, 100}, {160, 115}, {160, 85}, {45, 100}, {275, 100}}) {
            assertEquals(p[0] + "," + p[1], 0, Color.alpha(shown.getPixel(p[0], p[1])));
        }
        // These points are 25 px away, plus y 150, where the finger itself passed, which stays
        // blue.
        for (int[] p : new int[][]{{160, 125}, {160, 75}, {35, 100}, {285, 100}, {160, 150}}) {
            assertEquals(p[0] + "," + p[1], Color.BLUE, shown.getPixel(p[0], p[1]));
        }

        erase.findViewById(R.id.iv_Zoom).performClick();
        // An immutable copy to compare against after the zoom-mode drag.
        Bitmap before = shown.copy(Bitmap.Config.ARGB_8888, false);
        Screens.drag(view, 60, 190, 160, 190);
        assertTrue(view.getFinalBitmap().sameAs(before));
        assertEquals(100, ((View) view.getParent()).getTranslationX(), 1);  // the image moved instead
    }

    @Test
    public void autoClearsTheJoinedAreaWhoseChannelsLieWithinTheThreshold() throws Exception {
        // Grey differs from reddish by 40 in red only and from greenish by 40 in green only.
        // Reddish and greenish differ by 40 in both red and green.
        int grey = Color.rgb(100, 100, 100), reddish = Color.rgb(140, 100, 100), greenish = Color.rgb(100, 140, 100);
        EraseView view = open(stripes(grey, reddish, greenish));          // from x = 0, 106, 212
        erase.findViewById(R.id.iv_Auto).performClick();
        SeekBar threshold = erase.findViewById(R.id.threshold_seekbar);

        threshold.setProgress(29);                                       // threshold 39
        // The tap lands in the grey stripe, which is the joined area that gets cleared.
        Screens.tap(view, 50, 100);
        Bitmap shown = view.getFinalBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(0, Color.alpha(shown.getPixel(105, 199)));
        assertEquals(reddish, shown.getPixel(106, 100));                // 40 away in red
        assertEquals(greenish, shown.getPixel(300, 100));

        threshold.setProgress(30);                                       // 40: both channels within
        // x 160 is in the reddish stripe. At threshold 40 the greenish stripe next to it joins the
        // area, clearing everything to x 319.
        Screens.tap(view, 160, 100);
        assertEquals(0, Color.alpha(shown.getPixel(106, 0)));
        assertEquals(0, Color.alpha(shown.getPixel(319, 199)));
    }

    @Test
    public void restoreBringsBackTheOriginalPixelsWithinTheRadius() throws Exception {
        EraseView view = open(stripes(Color.RED, Color.BLUE));           // halves at x = 160
        erase.findViewById(R.id.iv_Manual).performClick();
        // Erases from x 40 to 280, and restore then runs back over x 40 to 200. Points 10 px off
        // the line return in their own colour on both halves, while x 250, past the restore
        // stroke, stays clear.
        Screens.drag(view, 40, 100, 280, 100);
        erase.findViewById(R.id.iv_Restore).performClick();
        Screens.drag(view, 40, 100, 200, 100);

        Bitmap shown = view.getFinalBitmap();
        assertEquals(Color.RED, shown.getPixel(100, 110));
        assertEquals(Color.BLUE, shown.getPixel(180, 90));
        assertEquals(0, Color.alpha(shown.getPixel(250, 100)));          // erased, not restored
    }

    private EraseView open(Bitmap image) throws InterruptedException {
        // Set before the screen is built, so the screen opens on this image.
        AppConstants.croppedBitmap = image;
        erase = Robolectric.buildActivity(EraseActivity.class).setup().get();
        EraseView view = eraseView();
        assertEquals(image.getWidth(), view.getWidth());                 // shown at its own size
        return view;
    }

    private EraseView eraseView() throws InterruptedException {
        ViewGroup mainRel = erase.findViewById(R.id.main_rel);
        // The erase view appears in main_rel only after setup, so the test waits for it.
        Screens.idleUntil(() -> mainRel.getChildCount() > 0);
        return (EraseView) mainRel.getChildAt(0);
    }

    /** 320 x 200, vertical stripes of the colours, 320 / n wide, left to right. */
    private static Bitmap stripes(int... colours) {
        // The bitmap is filled with the last colour, then each other stripe is painted over it.
        // With three colours the width is 106 and the stripes start at 0, 106 and 212. The last
        // stripe runs to 320 and takes the 2 px remainder.
        Bitmap image = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(colours[colours.length - 1]);
        Paint paint = new Paint();
        int width = 320 / colours.length;
        for (int i = 0; i < colours.length - 1; i++) {
            paint.setColor(colours[i]);
            new Canvas(image).drawRect(i * width, 0, (i + 1) * width, 200, paint);
        }
        return image;
    }
}
