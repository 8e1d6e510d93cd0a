/*
 * Lets the user crop the image at MainActivity.imageUri with a fixed aspect ratio and turn the
 * crop view in 90-degree steps. Save takes the cropped bitmap, rotates it by the view's current
 * rotation, stores it in the static croppedImage for EditActivity to read, starts EditActivity and
 * then shows an interstitial ad if one has loaded. The ad is created and requested in onCreate and
 * requested again each time it is closed, so another one can be ready for the next save.
 */
package torvanor.funnyphotoedit.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageView;

import torvanor.funnyphotoedit.MainActivity;
import torvanor.funnyphotoedit.R;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.BaseActivity;

public class CropActivity extends BaseActivity {
    /**
     * Handoff to EditActivity, which reads it in its onCreate; it is assigned before that activity
     * starts.
     */
    public static Bitmap croppedImage;

    ImageView backButton, saveButton, rotateButton;

    /**
     * Cycles 1 to 4. Step n sets the view rotation to n × 90 degrees and moves to the next step,
     * with 4 (360 degrees) wrapping back to 1.
     */
    private int rotationStep = 1;
    private InterstitialAd interstitialAd;
    private CropImageView cropView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // Must be created before loadAdRequest, which dereferences interstitialAd.
        interstitialAd = createInterstitialAd();
        loadAdRequest();

        cropView = (CropImageView) findViewById(R.id.cropImageView);

        backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        saveButton = (ImageView) findViewById(R.id.ivSave);
        rotateButton = (ImageView) findViewById(R.id.ic_roate);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                croppedImage = cropView.getCroppedImage();
                // The crop is turned as the view is, so it comes out as it shows on screen.
                Matrix matrix = new Matrix();
                // getRotation reads back the angle set by the rotate button: after three taps it
                // is 270, so the bitmap is rotated 270 degrees with filtering.
                matrix.postRotate(cropView.getRotation());
                croppedImage = Bitmap.createBitmap(croppedImage, 0, 0, croppedImage.getWidth(), croppedImage.getHeight(), matrix, true);
                Intent intent = new Intent(CropActivity.this, EditActivity.class);
                startActivity(intent);
                // The ad goes over the edit screen that has just been started; with no ad loaded,
                // nothing is shown.
                showInterstitialAd();
            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (rotationStep == 1) {
                    cropView.setRotation(90);
                    rotationStep = 2;
                } else if (rotationStep == 2) {
                    cropView.setRotation(180);
                    rotationStep = 3;
                } else if (rotationStep == 3) {
                    cropView.setRotation(270);
                    rotationStep = 4;
                } else if (rotationStep == 4) {
                    cropView.setRotation(360);
                    rotationStep = 1;
                }
            }
        });

        cropView.setImageUriAsync(MainActivity.imageUri);
        // The fixed ratio is set after the image load starts; the load itself runs asynchronously.
        cropView.setFixedAspectRatio(true);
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
                loadAdRequest();
            }

            @Override
            public void onAdOpened() {
            }
        });
        return ad;
    }

    /**
     * Requires interstitialAd to be assigned already; this is also called from onAdClosed to load
     * the next ad.
     */
    private void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
