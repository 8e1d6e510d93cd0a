package unnamed;

import android.graphics.Bitmap;

public class BitmapScaler {
    /**
     * The bitmap scaled, up or down, to the largest size that fits inside width x height with
     * its aspect ratio kept.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }
}
