/*
 * Adapter behind a strip of sticker thumbnails. Its count and items are the drawable ids in the
 * given list, the item id is the position, and each view is a square image of the drawable at that
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Thumbnails of drawables for a sticker strip, one square image per drawable id.
 */
public class StickerAdapter2 extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> drawableIds;

    /**
     * The list itself is kept, not a copy; positions index straight into it.
     */
    public StickerAdapter2(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    public int getCount() {
        return drawableIds.size();
    }

    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only a new view gets its size, padding and scale type. A recycled view keeps them and
        // only gets a new image.
        if (imageView == null) {
            // This is 72 dp in pixels. At density 2 a side is 144 px, with 12 px (144 / 12) of
            // padding on each side.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setPadding(size / 12, size / 12, size / 12, size / 12);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageResource(drawableIds.get(position));
        return imageView;
    }
}
