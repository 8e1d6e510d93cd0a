/*
 * Robolectric tests of the crop screen. A 300x200 photo with a blue square is opened, then the
 * square crop window is dragged or the photo is turned. The saved crop handed to the edit screen
 * is then checked pixel by pixel. The helpers map photo pixels to view coordinates, so touches and
 * reads land on known photo points.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import torvanor.funnyphotoedit.Activity.CropActivity;
import torvanor.funnyphotoedit.Activity.EditActivity;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /** Where the photo's pixel (x, y) of the 300x200 photo lies in the view that fits it in. */
    private static float[] onScreen(CropImageView view, float x, float y) {
        // The photo is fitted whole and centred, scaled by the smaller of the two ratios. In a
        // 600x600 view the scale is 2, leaving 100 px bars above and below, so pixel (150, 100)
        // lies at (300, 300).
        float scale = Math.min(view.getWidth() / 300f, view.getHeight() / 200f);
        return new float[]{(view.getWidth() - 300 * scale) / 2 + x * scale, (view.getHeight() - 200 * scale) / 2 + y * scale};
    }

    private static void dragPhoto(CropImageView view, float fromX, float fromY, float toX, float toY) {
        // Both ends are given in photo pixels and turned into view coordinates before the drag.
        float[] from = onScreen(view, fromX, fromY), to = onScreen(view, toX, toY);
        Screens.drag(view, from[0], from[1], to[0], to[1]);
    }

    @Test
    public void pickedPhotoIsCutToTheSquareTheFingerMovesAndEdited() throws Exception {
        // A blue square in the top right corner, right of the centred 200x200 window (x 50-250).
        CropActivity crop = Screens.openCropScreen(Screens.photo(300, 200, Color.WHITE, 255, 5, 40, Color.BLUE));
        CropImageView view = crop.findViewById(R.id.cropImageView);

        // The window's middle dragged 100 photo pixels right: it stops at the photo's edge (x 100-300).
        dragPhoto(view, 150, 100, 250, 100);

        Bitmap shown = Screens.render(view);
        // Photo x 50 lies left of the moved window (x 100-300), so it is shaded. Shaded means
        // dimmed, with red equal to blue.
        float[] square = onScreen(view, 275, 25), left = onScreen(view, 50, 100), middle = onScreen(view, 200, 100);
        assertEquals(Color.BLUE, shown.getPixel((int) square[0], (int) square[1]));
        assertEquals(Color.WHITE, shown.getPixel((int) middle[0], (int) middle[1]));
        int shaded = shown.getPixel((int) left[0], (int) left[1]);
        // The hex colour is the failure message.
        assertTrue(Integer.toHexString(shaded), Color.red(shaded) < 0xA0 && Color.red(shaded) == Color.blue(shaded));

        crop.findViewById(R.id.ivSave).performClick();
        EditActivity edit = Screens.next(crop, EditActivity.class);
        Bitmap photo = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.galPhoto)).getDrawable()).getBitmap();
        // sameAs compares pixels, so the edit screen must show a bitmap equal to the static crop.
        assertTrue(photo.sameAs(CropActivity.croppedImage));
        assertEquals(200, photo.getWidth());
        assertEquals(200, photo.getHeight());
        // The window starts at photo x 100, so photo x 275 lands at 175 (blue) and photo x 250
        // lands at 150 (white).
        assertEquals(Color.BLUE, photo.getPixel(175, 25));
        assertEquals(Color.WHITE, photo.getPixel(150, 25));
        assertEquals(Color.WHITE, photo.getPixel(175, 100));
    }

    @Test
    public void rotateTurnsTheViewAndTheCropAQuarterATapAndBackCloses() throws Exception {
        CropActivity crop = Screens.openCropScreen(Screens.photo(300, 200, Color.WHITE, 55, 155, 40, Color.BLUE));
        CropImageView view = crop.findViewById(R.id.cropImageView);

        // Each tap adds 90 degrees. After the fourth tap the rotation reads 360 rather than 0, and
        // the fifth tap gives 90.
        float[] turns = new float[5];
        for (int tap = 1; tap <= 5; tap++) {
            crop.findViewById(R.id.ic_roate).performClick();
            turns[tap - 1] = view.getRotation();
        }
        assertEquals("[90.0, 180.0, 270.0, 360.0, 90.0]", Arrays.toString(turns));
        // The crop comes out turned as shown: the square in its bottom left lies in its top left.
        crop.findViewById(R.id.ivSave).performClick();
        assertEquals(Color.BLUE, CropActivity.croppedImage.getPixel(25, 25));
        assertEquals(Color.WHITE, CropActivity.croppedImage.getPixel(25, 175));

        // The back button closes the screen.
        crop.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(crop.isFinishing());
    }
}
