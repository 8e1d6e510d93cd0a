package unnamed;

import android.graphics.Bitmap;

/**
 * App-wide settings, and the cut-out that the free-crop and erase screens hand to the edit screen.
 */
public class AppConstants {
    public static final String storeLink = "market://details?id=torvanor.funnyphotoedit";
    public static final String appKey = "funnyphotoedit";
    /**
     * Saved images go to this folder under external storage.
     */
    public static final String folderName = "FunnyPhotoEdit";
    /**
     * The more-apps server; BackActivity takes the icons from its images folder.
     */
    public static final String serverUrl = "http://moreapps.example/";

    public static Bitmap croppedBitmap;
}
