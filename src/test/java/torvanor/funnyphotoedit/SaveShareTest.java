/*
 * Robolectric test of saving the edited picture and then sharing it. The edit screen gets a frame
 * and a text sticker, and save is pressed without storage permission. The permission result is
 * then replayed twice, first with a file blocking the folder and then without. The test checks the
 * written JPEG's name, size and pixels, the media scan broadcast, the share screen's preview and
 * the chooser's send intent.
 */
package torvanor.funnyphotoedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import torvanor.funnyphotoedit.Activity.EditActivity;
import torvanor.funnyphotoedit.Activity.ShareActivity;
import torvanor.funnyphotoedit.TextAdd.TextActivity;
import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    /**
     * The only permission expected in the save screen's request.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Test
    public void saveWritesTheTrimmedCanvasAndShareSendsTheFile() throws Exception {
        // A white photo with a magenta square near its bottom-left corner.
        EditActivity edit = Screens.openEditScreen(Screens.photo(200, 200, Color.WHITE, 20, 140, 40, Color.MAGENTA));
        edit.findViewById(R.id.idSuit).performClick();
        // The suit strip's thumbnails are added by queued work, so the queue is run before one is
        // picked.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ((ViewGroup) edit.findViewById(R.id.hlvSuit)).getChildAt(0)).getChildAt(3).performClick(); // f4
        edit.findViewById(R.id.idText).performClick();
        Intent request = shadowOf(edit).peekNextStartedActivity();
        TextActivity text = Screens.next(edit, TextActivity.class);
        ((EditText) text.findViewById(R.id.etText)).setText("HELLO");
        text.findViewById(R.id.ivDone).performClick();
        Screens.returnResult(edit, request, text);
        shadowOf(Looper.getMainLooper()).idle(); // the text sticker is laid out, handles showing

        ImageView photoView = edit.findViewById(R.id.galPhoto);
        // The drawable's bounds mapped by the image matrix give the photo's on-screen rectangle,
        // which the saved size is later checked against.
        RectF shown = new RectF(photoView.getDrawable().getBounds());
        photoView.getImageMatrix().mapRect(shown);
        assertTrue("photo leaves a border to trim", shown.height() < edit.findViewById(R.id.mainFrm).getHeight());
        // Without leave to write, save asks for it and writes nothing yet.
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
        shadowOf(edit).clearNextStartedActivities();
        edit.findViewById(R.id.idSave).performClick();
        // Without the permission, save only requests it and writes nothing.
        assertArrayEquals(new String[]{WRITE}, shadowOf(edit).getLastRequestedPermission().requestedPermissions);
        assertFalse(folder.exists());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(edit).getNextStartedActivity().getAction());
        assertNull(shadowOf(edit).peekNextStartedActivity());
        // Granted while a file stands in the folder's place: the write fails and nothing is shared.
        assertTrue(folder.createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // Request code 20 is the code this result is fed back under.
        edit.onRequestPermissionsResult(20, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(EditActivity.savedPath);
        assertNull(shadowOf(edit).peekNextStartedActivity());
        assertTrue(folder.delete());
        edit.onRequestPermissionsResult(20, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});

        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        File file = files[0];
        // The name is a timestamp: eight digits, underscore, six digits, then .jpeg.
        assertTrue(file.getName(), file.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertEquals(file.getAbsolutePath(), EditActivity.savedPath);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(EditActivity.savedBitmap.getWidth(), saved.getWidth());
        assertEquals(EditActivity.savedBitmap.getHeight(), saved.getHeight());
        // The saved image must match the photo's on-screen size, so the border around the photo is
        // trimmed away.
        assertEquals(Math.round(shown.width()), saved.getWidth());
        assertEquals(Math.round(shown.height()), saved.getHeight());

        // The magenta square covers 20..60 and 140..180 of the 200-pixel photo, so its middle (40,
        // 160) is scaled to the saved size. For a saved width of 400, x is 400 * 40 / 200 = 80.
        int magentaX = saved.getWidth() * 40 / 200, magentaY = saved.getHeight() * 160 / 200;
        assertNear(Color.MAGENTA, saved.getPixel(magentaX, magentaY));
        assertNear(Color.WHITE, saved.getPixel(saved.getWidth() * 160 / 200, saved.getHeight() * 40 / 200));
        int frame = BitmapFactory.decodeResource(edit.getResources(), R.drawable.f4).getPixel(5, 120);
        // The f4 frame's own pixel at (5, 120) is expected on the left edge, halfway down, of the
        // saved image.
        assertNear(frame, saved.getPixel(5, saved.getHeight() / 2));
        int dark = 0, handle = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                int p = saved.getPixel(x, y), r = Color.red(p), g = Color.green(p), b = Color.blue(p);
                if (r < 80 && g < 80 && b < 80) dark++;
                // Dark pixels count the text. Strongly red or strongly blue pixels count handles.
                if ((r > 180 && g < 90 && b < 90) || (b > 180 && r < 90 && g < 90)) handle++;
            }
        }
        assertTrue("text pixels: " + dark, dark > 200);
        // More than 200 dark pixels means the text was saved, and no handle pixels means the
        // handles were left out.
        assertEquals("red or blue handle pixels", 0, handle);

        Uri uri = Uri.fromFile(file);
        // The saved file's Uri must have been broadcast to the media scanner.
        assertTrue("media scanner asked", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && uri.equals(i.getData())));

        ShareActivity share = Screens.next(edit, ShareActivity.class);
        Bitmap onScreen = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivSaved)).getDrawable()).getBitmap();
        assertEquals(saved.getWidth(), onScreen.getWidth());
        assertEquals(saved.getHeight(), onScreen.getHeight());
        // The share screen must preview the same image as the file, at the same size.
        assertNear(saved.getPixel(magentaX, magentaY), onScreen.getPixel(magentaX, magentaY));
        share.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which carries the JPEG's file Uri as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** JPEG is lossy: each channel within 40. */
    private static void assertNear(int expected, int actual) {
        // Each of red, green and blue must differ by less than 40. Alpha is not compared.
        assertTrue(String.format("expected #%08x, got #%08x", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }
}
