package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A sticker or a text on the photo, with the handles of ControlsView.
 */
public class StickerView extends ControlsView {

    public StickerView(Context context, ControlsListener listener) {
        super(context, listener);
    }

    public void setImageBitmap(Bitmap bitmap) {
        setContent(bitmap);
    }

    public void setImageResource(int resId) {
        setContent(BitmapFactory.decodeResource(getResources(), resId));
    }
}
