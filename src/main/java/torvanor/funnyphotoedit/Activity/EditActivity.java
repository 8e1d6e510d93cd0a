/*
 * Main editing screen: shows the image cropped in CropActivity inside a frame layout, overlays a
 * chosen frame ("suit") image, adds text stickers and opens the sticker, text and free-crop
 * screens. It reads their results back through static fields in onActivityResult, keyed by request
 * codes 100 (text), 200 (sticker) and 120 (free crop). Save hides the sticker controls and renders
 * the frame layout to a bitmap trimmed of transparent borders. It writes that bitmap as a JPEG
 * under external storage and opens ShareActivity only when the write succeeded. The static fields
 * are how bitmaps and the saved path reach other screens.
 */
package torvanor.funnyphotoedit.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import torvanor.funnyphotoedit.File.HorizontalListView;
import torvanor.funnyphotoedit.R;
import torvanor.funnyphotoedit.TextAdd.TextActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.PermissionHelper;
import unnamed.PermissionChecker;
import unnamed.StickerItem;
import unnamed.StickerAdapter;
import unnamed.ImageTouchListener;
import unnamed.ControlsView;
import unnamed.StickerView;
import unnamed.AppConstants;
import unnamed.BaseActivity;

public class EditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Snapshot of the canvas, taken just before the sticker or free-crop screen is opened.
     */
    public static Bitmap snapshotBitmap;
    /**
     * Absolute path of the last saved JPEG. It is null while the storage permission is missing or
     * after a write failure, and onClick uses it to decide whether to open ShareActivity.
     */
    public static String savedPath;
    public static Bitmap savedBitmap;
    /**
     * The last frame picked from the suit list, decoded from its drawable.
     */
    public static Bitmap frameBitmap;

    private ImageView photoView;
    private ImageView stickerButton;
    private ImageView textButton;
    private ImageView suitButton;
    private ImageView frameView;
    private ImageView freeCropButton;
    private ImageView backButton;
    private ImageView saveButton;
    private StickerView stickerView;
    private HorizontalListView suitList;
    private FrameLayout canvasFrame;
    /**
     * When any sticker reports selection, the controls on every sticker are hidden.
     */
    private ControlsView.ControlsListener stickerListener =
            new ControlsView.ControlsListener() {
                public void onStickerSelected() {
                    hideStickerControls();
                }
            };
    ArrayList<StickerItem> suitItems = new ArrayList<>();
    /**
     * Ids of every StickerView added to canvasFrame; hideStickerControls looks each one up again
     * by id.
     */
    ArrayList<Integer> stickerIds = new ArrayList<>();
    private StickerAdapter suitAdapter;
    private InterstitialAd interstitialAd;
    private int stickerId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        interstitialAd = createInterstitialAd();
        loadAdRequest();

        findViews();

        // Uses the bitmap CropActivity stored just before starting this screen.
        photoView.setImageBitmap(CropActivity.croppedImage);

        populateSuitItems();
    }

    private void findViews() {
        photoView = (ImageView) findViewById(R.id.galPhoto);
        photoView.setOnTouchListener(new ImageTouchListener());

        frameView = (ImageView) findViewById(R.id.galFrame);

        stickerButton = (ImageView) findViewById(R.id.idSticker);
        stickerButton.setOnClickListener(this);

        textButton = (ImageView) findViewById(R.id.idText);
        textButton.setOnClickListener(this);

        saveButton = (ImageView) findViewById(R.id.idSave);
        saveButton.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.back_press);
        backButton.setOnClickListener(this);

        suitButton = (ImageView) findViewById(R.id.idSuit);
        suitButton.setOnClickListener(this);

        freeCropButton = (ImageView) findViewById(R.id.idFreeCrop);
        freeCropButton.setOnClickListener(this);

        canvasFrame = (FrameLayout) findViewById(R.id.mainFrm);
        canvasFrame.setOnClickListener(this);

        suitList = (HorizontalListView) findViewById(R.id.hlvSuit);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_press:
                finish();
                break;
            case R.id.idSticker:
                // The snapshot is taken before leaving so it reflects the current canvas.
                captureCanvas();
                Intent stickerIntent = new Intent(this, FunnySticker.class);
                startActivityForResult(stickerIntent, 200);
                break;
            case R.id.idText:
                hideStickerControls();
                suitList.setVisibility(View.GONE);
                Intent textIntent = new Intent(this, TextActivity.class);
                startActivityForResult(textIntent, 100);
                break;
            case R.id.idSave:
                hideStickerControls();
                suitList.setVisibility(View.GONE);
                // Sticker controls and the suit list are hidden first so they don't end up in the
                // saved image.
                savedBitmap = captureView(canvasFrame);
                saveImage(savedBitmap);
                // When the permission is still pending, savedPath is null and no share screen
                // opens; onRequestPermissionsResult replays this whole case once permission is
                // granted.
                if (savedPath != null)
                    startActivity(new Intent(this, ShareActivity.class));
                showInterstitialAd();
                break;
            case R.id.idSuit:
                // Acts as a toggle; each time the list opens, a new adapter is built over
                // suitItems.
                if (suitList.getVisibility() == View.GONE) {
                    suitAdapter = new StickerAdapter(this, suitItems);
                    suitList.setAdapter(suitAdapter);
                    suitList.setVisibility(View.VISIBLE);
                    suitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Decodes the tapped item's frame drawable, keeps it in frameBitmap,
                            // shows it over the photo and closes the list.
                            frameBitmap = BitmapFactory.decodeResource(getResources(), suitItems.get(position).getFrameResId());
                            frameView.setImageBitmap(frameBitmap);
                            suitList.setVisibility(View.GONE);
                        }
                    });
                } else
                    suitList.setVisibility(View.GONE);
                break;
            case R.id.idFreeCrop:
                captureCanvas();
                suitList.setVisibility(View.GONE);
                Intent freeCropIntent = new Intent(this, FreeCropActivity.class);
                startActivityForResult(freeCropIntent, 120);
                break;
        }
    }

    private void populateSuitItems() {
        // Nine frames, each built with the same drawable for both constructor arguments.
        suitItems.add(new StickerItem(R.drawable.f1, R.drawable.f1));
        suitItems.add(new StickerItem(R.drawable.f2, R.drawable.f2));
        suitItems.add(new StickerItem(R.drawable.f3, R.drawable.f3));
        suitItems.add(new StickerItem(R.drawable.f4, R.drawable.f4));
        suitItems.add(new StickerItem(R.drawable.f5, R.drawable.f5));
        suitItems.add(new StickerItem(R.drawable.f6, R.drawable.f6));
        suitItems.add(new StickerItem(R.drawable.f7, R.drawable.f7));
        suitItems.add(new StickerItem(R.drawable.f9, R.drawable.f9));
        suitItems.add(new StickerItem(R.drawable.f10, R.drawable.f10));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, leave the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    addStickerView();
                    break;
                case 200:
                    // The sticker screen's result replaces the frame overlay, not the photo.
                    frameView.setImageBitmap(FunnySticker.resultBitmap);
                    break;
                case 120:
                    // The free-crop result replaces the photo itself.
                    photoView.setImageBitmap(AppConstants.croppedBitmap);
                    break;
            }
        }

    }

    private void captureCanvas() {
        snapshotBitmap = captureView(canvasFrame);
    }

    /**
     * Wraps TextActivity.textBitmap in a new StickerView with a random non-negative id, records
     * the id and adds the view on top of canvasFrame. Tapping the sticker shows its controls
     * again.
     */
    private void addStickerView() {
        stickerView = new StickerView(this, stickerListener);
        Bitmap bitmap = TextActivity.textBitmap;
        stickerView.setImageBitmap(bitmap);
        this.stickerId = new Random().nextInt();
        if (this.stickerId < 0) {
            // x - 2x = -x, so -7 becomes -7 - (-14) = 7. For Integer.MIN_VALUE, doubling overflows
            // to 0, so that value stays negative.
            this.stickerId -= this.stickerId * 2;
        }
        this.stickerView.setId(this.stickerId);
        this.stickerIds.add(this.stickerId);
        this.stickerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((StickerView) view).setControlItemsHidden(false);
            }
        });
        canvasFrame.addView(stickerView);
    }

    private void hideStickerControls() {
        // Ids that are no longer found, or that belong to another kind of view, are skipped.
        for (int i = 0; i < this.stickerIds.size(); i++) {
            View view = this.canvasFrame.findViewById(this.stickerIds.get(i));
            if (view instanceof StickerView) {
                ((StickerView) view).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap, so the view must already be
     * laid out; createBitmap throws on a width or height of 0.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        bitmap = trimTransparentBorders(bitmap);
        return bitmap;
    }

    /**
     * Scans every pixel to find the bounding box of pixels whose alpha is above 0 and returns that
     * crop, or null if the image is fully transparent. For example, in a 100×50 bitmap where such
     * pixels span x 10..89 and y 5..44, the result is 80×40 (89 - 10 + 1 by 44 - 5 + 1) starting
     * at (10, 5).
     */
    Bitmap trimTransparentBorders(Bitmap bitmap) {
        int xMin = bitmap.getWidth();
        int yMin = bitmap.getHeight();
        int xMax = -1;
        int yMax = -1;

        for (int i = 0; i < bitmap.getHeight(); i++) {
            for (int j = 0; j < bitmap.getWidth(); j++) {
                // The alpha channel is the top 8 bits of the ARGB int.
                int alpha = (bitmap.getPixel(j, i) >> 24) & 255;
                if (alpha > 0)              // pixel is not 100% transparent
                {
                    if (j < xMin)
                        xMin = j;
                    if (j > xMax)
                        xMax = j;
                    if (i < yMin)
                        yMin = i;
                    if (i > yMax)
                        yMax = i;
                }
            }
        }
        // Without any visible pixel, xMax stays -1, which is below xMin.
        if ((xMax < xMin) || (yMax < yMin)) {
            return null;        // Image is entirely transparent
        }
        return Bitmap.createBitmap(bitmap, xMin, yMin, xMax - xMin + 1, yMax - yMin + 1);
    }

    /**
     * Writes to the external storage root plus folderName, as yyyyMMdd_HHmmss.jpeg at quality 100,
     * then broadcasts a media scan for the file. Two saves within the same second produce the same
     * name.
     */
    private void saveImage(Bitmap bitmap) {
        // Without the permission nothing is written; onRequestPermissionsResult saves again once it is granted.
        if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
            savedPath = null;
            return;
        }
        Log.v("TAG", "saveImageInCache is called");
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.getAbsolutePath() + "/" + AppConstants.folderName);
        // The mkdirs result isn't checked; a missing folder makes the stream open fail below,
        // which sets savedPath back to null.
        dir.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timeStamp + ".jpeg";
        File sdCard = new File(dir, fileName);
        sdCard.renameTo(sdCard);
        String curl = "file://" + root.getAbsolutePath() + "/" + AppConstants.folderName + "/" + fileName;
        // Set before writing and reset to null in the catch, so it is non-null only when the write
        // finished.
        savedPath = root.getAbsolutePath() + "/" + AppConstants.folderName + "/" + fileName;
        Log.e("_url", savedPath);
        Log.d("cache uri=", curl);
        try {
            FileOutputStream fos = new FileOutputStream(sdCard);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File imageFile = new File(savedPath);
            Uri contentUri = Uri.fromFile(imageFile);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            e.printStackTrace();
            savedPath = null;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 20 matches the request in saveImage; on a grant, the save click is replayed so the
        // capture, save and share path runs again.
        if (requestCode == 20 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            onClick(saveButton);
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(getString(R.string.interstitial_full_screen));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one is closed, so a later save can show it.
                loadAdRequest();
            }

            @Override
            public void onAdOpened() {
            }
        });
        return ad;
    }

    private void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInterstitialAd() {
        // With no loaded ad, the save or crop flow simply goes on without one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
