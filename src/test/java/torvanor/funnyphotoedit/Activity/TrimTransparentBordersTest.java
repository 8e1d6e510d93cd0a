/*
 * Robolectric test of the edit screen's border trim. A fully clear bitmap gives null. Otherwise
 * the result is the smallest box that holds every pixel with nonzero alpha.
 */
package torvanor.funnyphotoedit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrimTransparentBordersTest {

    @Test
    public void keepsTheBoundsOfEveryNonTransparentPixelOrGivesNull() {
        // The activity is only constructed; it is not set up before the trim is called.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).get();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        assertNull(edit.trimTransparentBorders(bitmap));

        // Only two corners of the documented box (columns 10-19, rows 5-8); the far one barely visible.
        bitmap.setPixel(10, 5, Color.RED);
        // Alpha 1 still counts as content, so the box reaches column 19 and row 8. Its width is 19
        // - 10 + 1 = 10 and its height is 8 - 5 + 1 = 4.
        bitmap.setPixel(19, 8, Color.argb(1, 0, 0, 0));
        Bitmap trimmed = edit.trimTransparentBorders(bitmap);
        assertEquals(10, trimmed.getWidth());
        assertEquals(4, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(0, 0));
        assertEquals(1, Color.alpha(trimmed.getPixel(9, 3)));
    }
}
