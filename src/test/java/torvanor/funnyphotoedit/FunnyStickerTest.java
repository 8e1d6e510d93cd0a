/*
 * Robolectric tests of the sticker screen reached from the edit screen. They pick stickers from
 * category strips, which adds views to the frmSticker frame, then move stickers by dragging and
 * tapping. They check what is drawn by rendering views to bitmaps and finding the middle of each
 * exact colour with centroid. Red and blue pixels mark a selected sticker's handles. The first
 * test checks that the result handed back to the edit screen holds the stickers but no handles.
 * The second test checks which sticker takes a touch and whose handles show.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import torvanor.funnyphotoedit.Activity.EditActivity;
import torvanor.funnyphotoedit.Activity.FunnySticker;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class FunnyStickerTest {
    /**
     * Exact ARGB values matched pixel for pixel by centroid, used to find the face, hair and cap
     * stickers in renders.
     */
    private static final int FACE = 0xfffbc02d, HAIR = 0xff4a148c, CAP = 0xff1565c0;

    /**
     * Checks that stickers picked from the strips are drawn over the photo, and that the result
     * returned to the edit screen carries the stickers and the photo copy without the red and blue
     * handles.
     */
    @Test
    public void pickedStickersComeBackOverThePhotoWithoutHandles() throws Exception {
        EditActivity edit = Screens.openEditScreen(Screens.photo(300, 300, Color.WHITE, 0, 0, 60, Color.GREEN));
        edit.findViewById(R.id.idSticker).performClick();
        IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        assertEquals(FunnySticker.class.getName(), request.intent.getComponent().getClassName());
        FunnySticker screen = Robolectric.buildActivity(FunnySticker.class, request.intent).setup().get();
        FrameLayout frame = screen.findViewById(R.id.frmSticker);
        Screens.idleUntil(() -> frame.getWidth() > 0);
        // The screen shows its own copy of the photo, so the green corner square must appear in
        // imgPhoto.
        assertNotNull(centroid(Screens.render(screen.findViewById(R.id.imgPhoto)), Color.GREEN));

        screen.findViewById(R.id.sticker_1).performClick();
        View faces = screen.findViewById(R.id.hlvSticker1);
        // Opening one category strip hides the strip that was open before it.
        assertEquals(View.VISIBLE, faces.getVisibility());
        assertEquals(26, ((ViewGroup) ((ViewGroup) faces).getChildAt(0)).getChildCount());
        screen.findViewById(R.id.sticker_4).performClick();
        View hair = screen.findViewById(R.id.hlvSticker4);
        assertEquals(View.VISIBLE, hair.getVisibility());
        assertEquals(View.GONE, faces.getVisibility());
        ViewGroup thumbnails = (ViewGroup) ((ViewGroup) hair).getChildAt(0);
        assertEquals(22, thumbnails.getChildCount());
        // The last thumbnail is laid out only after queued work runs. Rendering it before then
        // would give a zero-sized bitmap.
        Screens.idleUntil(() -> thumbnails.getChildAt(21).getWidth() > 0);
        assertNotNull(centroid(Screens.render(thumbnails.getChildAt(21)), HAIR));

        int views = frame.getChildCount();
        thumbnails.getChildAt(0).performClick();
        thumbnails.getChildAt(21).performClick();
        // Each thumbnail press adds exactly one view to the frame, and the newest view sits last.
        assertEquals(views + 2, frame.getChildCount());
        assertTrue(frame.getChildAt(views + 1) instanceof StickerView);
        Screens.idleUntil(() -> frame.getChildAt(views + 1).getWidth() > 0);
        // Red shows only while a sticker's handles are drawn, so this shows the newly added
        // sticker is selected.
        assertNotNull(centroid(Screens.render(frame), Color.RED));

        screen.findViewById(R.id.ivDone).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Screens.returnResult(edit, request.intent, screen);
        ImageView shown = edit.findViewById(R.id.galFrame);
        // assertSame asks for the very instance the sticker screen exposes, not an equal copy.
        assertSame(FunnySticker.resultBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        Bitmap seen = Screens.render(shown);
        assertNotNull(centroid(seen, HAIR));
        assertNotNull(centroid(seen, Color.GREEN));
        // Neither handle colour may reach the saved layer.
        assertNull(centroid(seen, Color.RED));
        assertNull(centroid(seen, Color.BLUE));
        // The layer's copy of the photo lies on the photo: above the stickers, the photo's own pixels show.
        Bitmap onScreen = Screens.render(edit.findViewById(R.id.mainFrm));
        Bitmap photo = Screens.render(edit.findViewById(R.id.galPhoto));
        // Only the top quarter is compared, for example rows 0..199 of an 800-high frame, because
        // the stickers lie lower down.
        int w = onScreen.getWidth(), h = onScreen.getHeight() / 4;
        assertTrue(Bitmap.createBitmap(onScreen, 0, 0, w, h).sameAs(Bitmap.createBitmap(photo, 0, 0, w, h)));
    }

    @Test
    public void touchingOneStickerHidesTheOthersHandlesAndReachesPastThem() throws Exception {
        EditActivity edit = Screens.openEditScreen(Screens.photo(300, 300, Color.WHITE, 100, 100, 100, Color.GREEN));
        edit.findViewById(R.id.idSticker).performClick();
        FunnySticker screen = Screens.next(edit, FunnySticker.class);
        FrameLayout frame = screen.findViewById(R.id.frmSticker);
        screen.findViewById(R.id.sticker_1).performClick();
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.hlvSticker1)).getChildAt(0)).getChildAt(0).performClick();
        screen.findViewById(R.id.sticker_6).performClick();
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.hlvSticker6)).getChildAt(0)).getChildAt(0).performClick();
        // The cap was added last, so it is the frame's last child and is drawn on top.
        View cap = frame.getChildAt(frame.getChildCount() - 1);
        Screens.idleUntil(() -> cap.getWidth() > 0);
        float cx = frame.getWidth() / 2f, cy = frame.getHeight() / 2f;
        // A new sticker is expected to be centred vertically in the frame.
        assertEquals(cy, centroid(Screens.render(frame), CAP).y, 1);

        // The cap on top moves left off the face; only its own handles show.
        Screens.drag(cap, cx, cy, cx - 100, cy);
        Bitmap seen = Screens.render(frame);
        PointF face = centroid(seen, FACE);
        PointF capAt = centroid(seen, CAP);
        assertEquals(cx - 100, capAt.x, 1);
        PointF delete = centroid(seen, Color.RED);
        // The red handle sits 48 pixels left of and 48 pixels above the selected sticker's middle.
        assertEquals(capAt.x - 48, delete.x, 1);
        assertEquals(capAt.y - 48, delete.y, 1);

        // A finger on the face goes past the cap, which hides its handles, and moves the face.
        Screens.drag(cap, face.x, face.y, face.x, face.y + 60);
        seen = Screens.render(frame);
        assertEquals(capAt, centroid(seen, CAP));
        assertEquals(face.y + 60, centroid(seen, FACE).y, 1);
        assertEquals(face.y + 60 - 48, centroid(seen, Color.RED).y, 1);
        // The handles follow the face: red 48 above its new middle, blue 48 below.
        assertEquals(face.y + 60 + 48, centroid(seen, Color.BLUE).y, 1);

        // A finger beside both hides every handle.
        Screens.drag(cap, 10, 10, 20, 20);
        seen = Screens.render(frame);
        assertNull(centroid(seen, Color.RED));
        assertNull(centroid(seen, Color.BLUE));
        assertNotNull(centroid(seen, FACE));

        // A tap on the face shows its handles alone.
        Screens.tap(cap, face.x, face.y + 60);
        seen = Screens.render(frame);
        assertEquals(face.y + 60 - 48, centroid(seen, Color.RED).y, 1);
        assertEquals(face.y + 60 + 48, centroid(seen, Color.BLUE).y, 1);
    }

    /** The middle of the pixels of exactly this colour, null if there are none. */
    private static PointF centroid(Bitmap bitmap, int color) {
        float sumX = 0, sumY = 0;
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    sumX += x + 0.5f;
                    sumY += y + 0.5f;
                    n++;
                }
            }
        }
        // With no match n stays 0, and returning null avoids dividing by it.
        return n == 0 ? null : new PointF(sumX / n, sumY / n);
    }
}
