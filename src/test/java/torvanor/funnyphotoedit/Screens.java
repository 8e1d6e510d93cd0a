package torvanor.funnyphotoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import torvanor.funnyphotoedit.Activity.CropActivity;
import torvanor.funnyphotoedit.Activity.EditActivity;

/**
 * Test helpers that walk the app's screens the way a user does.
 */
public final class Screens {

    /**
     * A PNG photo in the app's files, filled with background and one square of squareColor with
     * its top-left corner at (x, y); returns its file:// Uri.
     */
    public static Uri photo(int width, int height, int background, int x, int y, int side, int squareColor) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        Paint paint = new Paint();
        paint.setColor(squareColor);
        new Canvas(bitmap).drawRect(x, y, x + side, y + side, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * The activity that `from` started last, asserted to be of the given type, created and shown.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Hands the result that callee finished with to caller, as for the last request caller made.
     */
    public static void returnResult(Activity caller, Intent request, Activity callee) {
        ShadowActivity shadow = shadowOf(callee);
        shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Runs the UI thread's queue until the condition holds, for up to thirty seconds.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a one-finger event at (x, y) of the view, in its own pixels, through the window.
     */
    public static void touch(View view, int action, float x, float y) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, location[0] + x, location[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger put down at (fromX, fromY) of the view, moved in steps to (toX, toY), and lifted.
     */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x0 = location[0] + fromX, y0 = location[1] + fromY;
        float x1 = location[0] + toX, y1 = location[1] + toY;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int step = 1; step <= 10; step++) {
            float x = x0 + (x1 - x0) * step / 10, y = y0 + (y1 - y0) * step / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap at (x, y) of the view, in its own pixels, through the window.
     */
    public static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * What the view draws, on a transparent bitmap of its size.
     */
    public static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * From the launcher: picks the photo and returns the crop screen once it shows it.
     */
    public static CropActivity openCropScreen(Uri photo) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        CropActivity crop = next(main, CropActivity.class);
        final CropImageView cropView = crop.findViewById(R.id.cropImageView);
        idleUntil(() -> cropView.getCroppedImage() != null);
        assertNotNull("the crop screen did not load the photo", cropView.getCroppedImage());
        return crop;
    }

    /**
     * From the launcher through the crop screen, whose save returns the edit screen.
     */
    public static EditActivity openEditScreen(Uri photo) throws Exception {
        CropActivity crop = openCropScreen(photo);
        crop.findViewById(R.id.ivSave).performClick();
        return next(crop, EditActivity.class);
    }
}
