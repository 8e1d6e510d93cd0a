/*
 * Drives the edit screen and the text screen together under Robolectric, from a generated photo to
 * a text sticker in the main frame. Each case clicks the text button, builds the text screen from
 * the captured start intent, confirms or backs out, then hands the result back to the edit screen.
 * What appears on screen is checked by rendering a view to a bitmap and taking the bounds of
 * pixels that pass a colour test: dark for the text, exact red and exact blue for the two handles.
 * Moves, turns, taps and deletes are then judged from where those bounds land.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntPredicate;

import torvanor.funnyphotoedit.Activity.EditActivity;
import torvanor.funnyphotoedit.TextAdd.TextActivity;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    /**
     * Dark, mostly opaque pixels only: a white background pixel (255,255,255) and a pure green one
     * both fail, so the photo never counts as text.
     */
    private static final IntPredicate INK = c -> Color.alpha(c) > 128 && Color.red(c) < 64 && Color.green(c) < 64 && Color.blue(c) < 64;
    /**
     * Exact matches, so blended edge pixels of a handle fall outside its bounds.
     */
    private static final IntPredicate RED = c -> c == Color.RED, BLUE = c -> c == Color.BLUE;

    @Test
    public void typedTextBecomesAStickerThatMovesTurnsAndDeletes() throws Exception {
        EditActivity edit = Screens.openEditScreen(Screens.photo(300, 300, Color.WHITE, 100, 100, 100, Color.GREEN));
        FrameLayout frame = edit.findViewById(R.id.mainFrm);
        int views = frame.getChildCount();
        edit.findViewById(R.id.idText).performClick();
        IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), request.intent.getComponent().getClassName());
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();

        // With the field still empty, Done shows a toast and leaves the screen open.
        text.findViewById(R.id.ivDone).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(text.isFinishing());

        ((EditText) text.findViewById(R.id.etText)).setText("Hello");
        text.findViewById(R.id.ivDone).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap typed = TextActivity.textBitmap;
        Rect ink = find(typed, INK);
        // The text fills its bitmap: more than 85% of the width and more than half of the height.
        assertTrue(ink.width() > typed.getWidth() * 0.85 && ink.height() > typed.getHeight() * 0.5);

        Screens.returnResult(edit, request.intent, text);
        Screens.idleUntil(() -> frame.getWidth() > 0);
        assertEquals(views + 1, frame.getChildCount());
        StickerView sticker = (StickerView) frame.getChildAt(views);
        ink = find(Screens.render(sticker), INK);
        // A new sticker starts with its text centred in the frame, to within 2 pixels.
        assertAt(frame.getWidth() / 2f, frame.getHeight() / 2f, ink);

        // Target point, 50 pixels right and 40 pixels down from where the text's centre is.
        float cx = ink.exactCenterX() + 50, cy = ink.exactCenterY() + 40;
        Screens.drag(sticker, ink.exactCenterX(), ink.exactCenterY(), cx, cy);
        Bitmap shown = Screens.render(sticker);
        assertAt(cx, cy, find(shown, INK));

        // The resize handle, dragged a quarter turn round the centre and half as far again out.
        Rect resize = find(shown, BLUE);
        // Rotates the handle's offset from the centre (dx, dy) to (-dy, dx) and scales it by 1.5;
        // a handle 60 right of centre on the same row goes to (cx, cy + 90), straight below.
        float toX = cx - 1.5f * (resize.exactCenterY() - cy), toY = cy + 1.5f * (resize.exactCenterX() - cx);
        Screens.drag(sticker, resize.exactCenterX(), resize.exactCenterY(), toX, toY);
        shown = Screens.render(sticker);
        // After the quarter turn, the text is taller than it is wide.
        assertTrue(find(shown, INK).height() > find(shown, INK).width());
        assertAt(toX, toY, find(shown, BLUE));
        Rect delete = find(shown, RED);
        // The delete handle sits opposite the resize handle, mirrored through the centre (cx, cy).
        assertAt(2 * cx - toX, 2 * cy - toY, delete);

        // Save keeps the text but hides both handles.
        edit.findViewById(R.id.idSave).performClick();
        shown = Screens.render(sticker);
        assertFalse(find(shown, INK).isEmpty());
        assertTrue(find(shown, RED).isEmpty() && find(shown, BLUE).isEmpty());

        // With a second text added, a tap on the first shows the first's handles alone.
        edit.findViewById(R.id.idText).performClick();
        request = shadowOf(edit).getNextStartedActivityForResult();
        text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
        ((EditText) text.findViewById(R.id.etText)).setText("Hi");
        text.findViewById(R.id.ivDone).performClick();
        Screens.returnResult(edit, request.intent, text);
        StickerView second = (StickerView) frame.getChildAt(views + 1);
        Screens.idleUntil(() -> second.getWidth() > 0);
        Screens.tap(sticker, cx, cy);
        // The first sticker's delete handle returns exactly where it was before save.
        assertEquals(delete, find(Screens.render(sticker), RED));
        assertTrue(find(Screens.render(second), RED).isEmpty());
        // Tapping the delete handle removes that sticker; the second stays, so the count is views
        // + 1.
        Screens.tap(sticker, delete.exactCenterX(), delete.exactCenterY());
        assertNull(sticker.getParent());
        assertEquals(views + 1, frame.getChildCount());
    }

    @Test
    public void backAddsNothingAndTouchesBesideTheTextReachThePhoto() throws Exception {
        EditActivity edit = Screens.openEditScreen(Screens.photo(300, 300, Color.WHITE, 100, 100, 100, Color.GREEN));
        FrameLayout frame = edit.findViewById(R.id.mainFrm);
        int views = frame.getChildCount();
        // null stands for leaving with Back, "Hi" for typing and confirming; only the second adds
        // a view.
        for (String typed : new String[]{null, "Hi"}) {
            edit.findViewById(R.id.idText).performClick();
            IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
            TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
            if (typed == null) {
                text.findViewById(R.id.ivBack).performClick();
            } else {
                ((EditText) text.findViewById(R.id.etText)).setText(typed);
                text.findViewById(R.id.ivDone).performClick();
            }
            Screens.returnResult(edit, request.intent, text);
            assertEquals(typed == null ? views : views + 1, frame.getChildCount());
        }
        Screens.idleUntil(() -> frame.getWidth() > 0);
        StickerView sticker = (StickerView) frame.getChildAt(views);
        AtomicInteger clicks = new AtomicInteger();
        sticker.setOnClickListener(v -> clicks.incrementAndGet());
        Rect ink = find(Screens.render(sticker), INK);

        // Beside the text: the photo pans under the finger, the text stays and loses its handles.
        View photo = edit.findViewById(R.id.galPhoto);
        // (30,30) lies away from the centred text, so the drag of (40,30) pans the photo by that
        // amount, to within 1 pixel.
        Screens.drag(sticker, 30, 30, 70, 60);
        assertEquals(40, photo.getTranslationX(), 1);
        assertEquals(30, photo.getTranslationY(), 1);
        Bitmap shown = Screens.render(sticker);
        assertEquals(ink, find(shown, INK));
        assertTrue(find(shown, RED).isEmpty());
        // A touch beside the text does not count as a click on the sticker.
        assertEquals(0, clicks.get());

        // On the text: a tap clicks it and shows its handles; a drag does not click.
        Screens.tap(sticker, ink.exactCenterX(), ink.exactCenterY());
        assertEquals(1, clicks.get());
        assertFalse(find(Screens.render(sticker), RED).isEmpty());
        // A drag on the text is not a click, and the photo's translation does not change.
        Screens.drag(sticker, ink.exactCenterX(), ink.exactCenterY(), ink.exactCenterX() + 30, ink.exactCenterY());
        assertEquals(1, clicks.get());
        assertEquals(40, photo.getTranslationX(), 1);
    }

    /**
     * Compares the centre of the bounds with (x, y), allowing 2 pixels each way.
     */
    private static void assertAt(float x, float y, Rect actual) {
        assertEquals(x, actual.exactCenterX(), 2);
        assertEquals(y, actual.exactCenterY(), 2);
    }

    /** Bounds of the pixels that match, empty if none does. */
    private static Rect find(Bitmap bitmap, IntPredicate match) {
        // Rect.union on empty bounds takes the given pixel cell, and right and bottom are
        // exclusive, so a single match at (5,7) gives (5,7,6,8). Every pixel is read once.
        Rect bounds = new Rect();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (match.test(bitmap.getPixel(x, y))) {
                    bounds.union(x, y, x + 1, y + 1);
                }
            }
        }
        return bounds;
    }
}
