/*
 * Turns each sticker item into its thumbnail drawable id, in list order, and shows those ids
 * through the base thumbnail adapter.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The suit strip: shows the thumbnail of each item.
 */
public class StickerAdapter extends StickerAdapter2 {

    public StickerAdapter(Context context, ArrayList<StickerItem> items) {
        super(context, thumbnails(items));
    }

    /**
     * Built once, when the adapter is made, so items added to the list afterwards are not shown.
     */
    private static ArrayList<Integer> thumbnails(ArrayList<StickerItem> items) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (StickerItem item : items) {
            ids.add(item.getThumbnailResId());
        }
        return ids;
    }
}
