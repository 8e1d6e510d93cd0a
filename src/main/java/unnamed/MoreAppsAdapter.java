/*
 * Builds each grid cell in code: a 64 dp icon square above the app's name. The names, imageUrls
 * and links lists are all read by the same position. getCount uses names, so the other two lists
 * need at least as many entries. Icons are cached by URL in a map that download threads share. A
 * cache miss starts one thread that fills the cache and then asks the grid to rebuild its cells,
 * and the next getView finds the icon there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid cells of the exit popup: each app's icon above its name. Icons are fetched off the UI
 * thread, once each.
 */
public class MoreAppsAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> links;
    private final ArrayList<String> imageUrls;
    private final ArrayList<String> names;
    /**
     * Maps a URL to its icon; a null value means a download is running or has failed, and that URL
     * is not fetched again.
     */
    private final HashMap<String, Bitmap> icons = new HashMap<>();

    public MoreAppsAdapter(Context context, ArrayList<String> links, ArrayList<String> imageUrls, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.imageUrls = imageUrls;
        this.names = names;
    }

    public int getCount() {
        return names.size();
    }

    /**
     * The app's store link.
     */
    public Object getItem(int position) {
        return links.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is not reused, so each call builds a new cell.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setText(names.get(position));
        cell.addView(name);
        showIcon(icon, imageUrls.get(position));
        return cell;
    }

    private void showIcon(ImageView view, final String url) {
        // Checking and marking under one lock keeps two calls for the same URL from both
        // downloading it.
        synchronized (icons) {
            if (icons.containsKey(url)) {
                // The value is null while loading or after a failure, which leaves the image
                // empty.
                view.setImageBitmap(icons.get(url));
                return;
            }
            icons.put(url, null);
        }
        new Thread(new Runnable() {
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    // A failed fetch leaves bitmap null, and that null is still stored, so the URL
                    // is not retried.
                    e.printStackTrace();
                }
                final Bitmap icon = bitmap;
                synchronized (icons) {
                    icons.put(url, icon);
                }
                // notifyDataSetChanged has to run on the main thread, so it is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
