/*
 * Robolectric tests of the launcher screen. The gallery button must start a pick for images. A
 * picked photo must be stored in MainActivity.imageUri and open the crop screen, while a cancelled
 * pick must leave imageUri null and start nothing more. Back must open BackActivity.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import torvanor.funnyphotoedit.Activity.BackActivity;
import torvanor.funnyphotoedit.Activity.CropActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pickedPhotoOpensTheCropScreen() throws Exception {
        Uri photo = Screens.photo(300, 200, Color.WHITE, 0, 0, 50, Color.RED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The pick is answered with a Uri to a real PNG in the app's files, as a gallery would
        // return.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, MainActivity.imageUri);
        assertEquals(CropActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickStaysAndBackOpensTheExitPopup() {
        // imageUri is static and outlives one activity, so it is cleared first. That way the null
        // check at 402 shows only this test's cancelled pick.
        MainActivity.imageUri = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;

        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(MainActivity.imageUri);
        // The last screen started is still the gallery.
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());

        // Back is expected to start BackActivity in place of simply closing the screen.
        main.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
