/*
 * Robolectric tests of the free-crop step as a user meets it. The user opens the edit screen with
 * a white photo holding a red square, then traces an outline on the free-crop screen's drawing
 * view with touch events. The tests check the cut bitmap left in AppConstants.croppedBitmap, the
 * trip through the erase screen, and what the edit screen shows afterwards. onView turns snapshot
 * pixel coordinates into the outline view's coordinates, so each traced shape can be stated in
 * snapshot pixels.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import torvanor.funnyphotoedit.Activity.CropActivity;
import torvanor.funnyphotoedit.Activity.EditActivity;
import torvanor.funnyphotoedit.Activity.EraseActivity;
import torvanor.funnyphotoedit.Activity.FreeCropActivity;
import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class FreeCropActivityTest {

    /**
     * Follows one traced part from the edit screen through the free-crop and erase screens and
     * back to the edit screen, where the erased bitmap must be the one shown.
     */
    @Test
    public void tracedPartGoesThroughTheEraseScreenBackToTheEditScreen() throws Exception {
        EditActivity edit = Screens.openEditScreen(Screens.photo(200, 200, Color.WHITE, 50, 50, 100, Color.RED));
        edit.findViewById(R.id.idFreeCrop).performClick();
        // peek leaves the request in the queue, so Screens.next can still take it. The request
        // code is kept so the result can be handed back at the end.
        ShadowActivity.IntentForResult request = shadowOf(edit).peekNextStartedActivityForResult();
        assertEquals(120, request.requestCode);
        FreeCropActivity freeCrop = Screens.next(edit, FreeCropActivity.class);
        View outline = outlineView(freeCrop);

        // A diamond around the middle of the snapshot (red at 80..240 of 320 pixels).
        trace(outline, onView(outline, 160, 60, 260, 160, 160, 260, 60, 160));
        freeCrop.findViewById(R.id.ivDone).performClick();

        // The cut spans the outline's box in snapshot pixels: the diamond runs from 60 to 260 on
        // both axes, so 260 - 60 = 200, within 2 for rounding.
        Bitmap cut = AppConstants.croppedBitmap;
        assertEquals(200, cut.getWidth(), 2);
        assertEquals(200, cut.getHeight(), 2);
        assertEquals(0, Color.alpha(cut.getPixel(3, 3)));               // outside the diamond
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 4, cut.getHeight() - 4)));
        // Cut pixel (100, 100) lies at snapshot (160, 160), the middle of the red 80..240 band.
        // Pixel (100, 15) lies at snapshot (160, 75), below the diamond's top point at 60 but
        // above the red, so it stays white.
        assertEquals(Color.RED, cut.getPixel(100, 100));
        assertEquals(Color.WHITE, cut.getPixel(100, 15));               // inside, off the square

        // Read before Screens.next takes the intent off the queue, because returnResult needs it
        // to pair the erase screen's result with this request.
        Intent eraseRequest = shadowOf(freeCrop).peekNextStartedActivityForResult().intent;
        EraseActivity erase = Screens.next(freeCrop, EraseActivity.class);
        ViewGroup mainRel = erase.findViewById(R.id.main_rel);
        // The erase screen adds its content to main_rel only after some queued work, so its next
        // button is pressed once a child is present.
        Screens.idleUntil(() -> mainRel.getChildCount() > 0);
        erase.findViewById(R.id.iv_next).performClick();
        Screens.returnResult(freeCrop, eraseRequest, erase);
        assertTrue(freeCrop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(freeCrop).getResultCode());

        Screens.returnResult(edit, request.intent, freeCrop);
        Bitmap shown = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.galPhoto)).getDrawable()).getBitmap();
        // The edit screen must now show the erase screen's bitmap, with the transparent corner and
        // red middle carried through.
        assertTrue(shown.sameAs(EraseActivity.erasedBitmap));
        assertEquals(0, Color.alpha(shown.getPixel(3, 3)));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void outlineIsClippedToThePhotoTooLittleIsRefusedAndBackCancels() throws Exception {
        EditActivity edit = Screens.openEditScreen(Screens.photo(200, 200, Color.WHITE, 50, 50, 100, Color.RED));
        edit.findViewById(R.id.idFreeCrop).performClick();
        Intent request = shadowOf(edit).peekNextStartedActivityForResult().intent;
        FreeCropActivity freeCrop = Screens.next(edit, FreeCropActivity.class);
        View outline = outlineView(freeCrop);
        View done = freeCrop.findViewById(R.id.ivDone);
        // Both are cleared, so the null checks after the three refused tries prove that no refused
        // try wrote a cut or started a screen.
        AppConstants.croppedBitmap = null;
        shadowOf(freeCrop).clearNextStartedActivities();
        // The snapshot is fitted to a taller view: there is a band above it.
        assertTrue(onView(outline, 0, 0)[1] >= 40);

        done.performClick();                                            // nothing traced
        trace(outline, onView(outline, 100, 100, 106, 100, 106, 106, 100, 106));
        done.performClick();                                            // 6 x 6 pixels
        trace(outline, onView(outline, 100, -40, 200, -40, 200, -5, 100, -5));
        done.performClick();                                            // all above the photo
        // One toast per refused press: nothing traced, a 6 x 6 square, and a shape wholly above
        // row 0.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Draw around the part to keep", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(freeCrop).peekNextStartedActivity());
        assertNull(AppConstants.croppedBitmap);

        // Half above the photo: cut at its top edge.
        trace(outline, onView(outline, 100, -30, 200, -30, 200, 100, 100, 100));
        done.performClick();
        Bitmap cut = AppConstants.croppedBitmap;
        // x spans 100..200 and y spans -30..100, but the part above row 0 is dropped, leaving 100
        // x 100. Row 0 is snapshot (150, 0), which is white. The last row is snapshot y 99, inside
        // the red band.
        assertEquals(100, cut.getWidth(), 2);
        assertEquals(100, cut.getHeight(), 2);
        assertEquals(Color.WHITE, cut.getPixel(50, 0));
        assertEquals(Color.RED, cut.getPixel(50, cut.getHeight() - 1));

        // Back on the erase screen keeps the free-crop screen; its back cancels.
        Intent eraseRequest = shadowOf(freeCrop).peekNextStartedActivityForResult().intent;
        EraseActivity erase = Screens.next(freeCrop, EraseActivity.class);
        erase.findViewById(R.id.iv_back).performClick();
        Screens.returnResult(freeCrop, eraseRequest, erase);
        // The erase screen's back result must not close free crop.
        assertFalse(freeCrop.isFinishing());
        freeCrop.findViewById(R.id.ivBack).performClick();
        assertTrue(freeCrop.isFinishing());
        Screens.returnResult(edit, request, freeCrop);
        ImageView photo = edit.findViewById(R.id.galPhoto);
        // assertSame asks for the very instance the crop screen produced, not an equal copy.
        assertSame(CropActivity.croppedImage, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    /**
     * The drawing view is taken as the first child of frmCrop. The test fails at once if the frame
     * has no child.
     */
    private static View outlineView(FreeCropActivity freeCrop) {
        View outline = ((ViewGroup) freeCrop.findViewById(R.id.frmCrop)).getChildAt(0);
        assertNotNull(outline);
        return outline;
    }

    /** The outline view's points over these snapshot pixels (snapshot fitted, centred). */
    private static float[] onView(View outline, float... xy) {
        // Fitting with ScaleToFit.CENTER scales evenly and centres, which leaves the bands that
        // the second test relies on.
        Bitmap snapshot = EditActivity.snapshotBitmap;
        Matrix toView = new Matrix();
        toView.setRectToRect(new RectF(0, 0, snapshot.getWidth(), snapshot.getHeight()),
                new RectF(0, 0, outline.getWidth(), outline.getHeight()), Matrix.ScaleToFit.CENTER);
        // mapPoints rewrites the array it is given, so a clone keeps the caller's varargs
        // untouched.
        float[] points = xy.clone();
        toView.mapPoints(points);
        return points;
    }

    /** Finger down at the first point, moved through the others, lifted at the first. */
    private static void trace(View view, float... xy) {
        // The finger lifts at the starting point, so the path ends where it began and the outline
        // is closed.
        Screens.touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            Screens.touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        Screens.touch(view, MotionEvent.ACTION_UP, xy[0], xy[1]);
    }
}
