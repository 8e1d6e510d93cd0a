/*
 * Lets the user erase parts of AppConstants.croppedBitmap in an EraseView and returns the result.
 * onCreate wires the buttons and seek bars, then posts setupEraseView to the main layout, so the
 * bitmap is scaled to the layout's measured size only after layout has run. Each tool button sets
 * a numeric mode on the EraseView (zoom 0, manual 1, auto 2, restore 4) and shows the matching
 * seek-bar panel. It also gives touch either to the view or to an ImageTouchListener on the
 * layout. Next stores getFinalBitmap in the static erasedBitmap and finishes with RESULT_OK.
 */
package torvanor.funnyphotoedit.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import torvanor.funnyphotoedit.R;

import unnamed.EraseView;
import unnamed.BitmapScaler;
import unnamed.ImageTouchListener;
import unnamed.AppConstants;
import unnamed.BaseActivity;

public class EraseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Copy of the reference to AppConstants.croppedBitmap that setupEraseView scales into the
     * erase view.
     */
    public static Bitmap sourceBitmap;
    /**
     * Result handed to the caller; it is set only when Next is pressed.
     */
    public static Bitmap erasedBitmap;
    public ImageView nextButton;
    public ImageView backButton;
    public ImageView zoomButton;
    public ImageView restoreButton;
    public ImageView manualButton;
    public ImageView autoButton;
    public RelativeLayout mainLayout;
    public LinearLayout autoLayout;
    public LinearLayout manualLayout;
    private EraseView eraseView;
    private EraseView previewView;
    private SeekBar thresholdSeekBar;
    private SeekBar autoOffsetSeekBar;
    private SeekBar manualOffsetSeekBar;
    private SeekBar radiusSeekBar;
    int defaultOffset = 55;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ereseactivity);

        sourceBitmap = AppConstants.croppedBitmap;

        findViews();

        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        // Posting defers setup until mainLayout has a measured width and height. eraseView stays
        // null until then, and the seek-bar listeners and onClick depend on it being set.
        mainLayout.post(new Runnable() {
            public void run() {
                setupEraseView(sourceBitmap);
            }
        });
    }

    private void findViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        nextButton = (ImageView) findViewById(R.id.iv_next);
        nextButton.setOnClickListener(this);

        zoomButton = (ImageView) findViewById(R.id.iv_Zoom);
        zoomButton.setOnClickListener(this);

        restoreButton = (ImageView) findViewById(R.id.iv_Restore);
        restoreButton.setOnClickListener(this);

        manualButton = (ImageView) findViewById(R.id.iv_Manual);
        manualButton.setOnClickListener(this);

        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        autoOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
        thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);

        autoButton = (ImageView) findViewById(R.id.iv_Auto);
        autoButton.setOnClickListener(this);

        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        autoLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        manualLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        manualOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);

        SeekBar.OnSeekBarChangeListener offsetListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is shifted by -300 to get the offset: 300 gives 0 and 0 gives -300.
                // Both offset bars share this listener, and onClick adds 300 back to bring a bar
                // in line with the current offset.
                eraseView.setOffset(progress - 300);
                eraseView.invalidate();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        autoOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        manualOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The radius is 10 plus the progress, so progress 25 gives a radius of 35.
                eraseView.setRadius(10 + progress);
                eraseView.invalidate();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The threshold is 10 plus the progress; the setProgress(20) in setupEraseView
                // gives 30 whenever it changes the progress.
                eraseView.setThreshold(10 + seekBar.getProgress());
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Auto:
                // Setting the bar fires the shared listener, which writes the same offset back, so
                // the view isn't changed by this sync.
                autoOffsetSeekBar.setProgress(eraseView.getOffset() + 300);

                autoLayout.setVisibility(View.VISIBLE);
                manualLayout.setVisibility(View.GONE);
                eraseView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraseView.setMODE(2);
                eraseView.invalidate();
                break;
            case R.id.iv_Manual:
                previewView.setVisibility(View.GONE);
                manualOffsetSeekBar.setProgress(eraseView.getOffset() + 300);
                eraseView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraseView.setMODE(1);
                eraseView.invalidate();
                manualLayout.setVisibility(View.VISIBLE);
                autoLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_Restore:
                // Restore is the only tool that shows previewView; the other tools hide it.
                previewView.setVisibility(View.VISIBLE);
                manualOffsetSeekBar.setProgress(eraseView.getOffset() + 300);
                manualLayout.setVisibility(View.VISIBLE);
                autoLayout.setVisibility(View.GONE);
                eraseView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraseView.setMODE(4);
                eraseView.invalidate();
                break;
            case R.id.iv_Zoom:
                previewView.setVisibility(View.GONE);
                manualLayout.setVisibility(View.GONE);
                autoLayout.setVisibility(View.GONE);
                eraseView.setTouchEnabled(false);
                // In zoom mode, touches go to the layout's listener while the erase view ignores
                // them.
                mainLayout.setOnTouchListener(new ImageTouchListener());
                eraseView.setMODE(0);
                eraseView.invalidate();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                // Read before finishing so the caller can pick up erasedBitmap once it sees
                // RESULT_OK.
                erasedBitmap = eraseView.getFinalBitmap();
                previewView.setVisibility(View.GONE);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Creates both erase views and scales the image to mainLayout's size. It starts in mode 0 with
     * the layout handling touch, resets the layout's scale to 1 and makes eraseView its only
     * child. The parent layout is given fixed FrameLayout params equal to its current size.
     */
    private void setupEraseView(Bitmap img) {
        eraseView = new EraseView(this);
        previewView = new EraseView(this);
        eraseView.setImageBitmap(BitmapScaler.resize(img, mainLayout.getWidth(), mainLayout.getHeight()));
        eraseView.setTouchEnabled(false);
        eraseView.setMODE(0);
        mainLayout.setOnTouchListener(new ImageTouchListener());
        eraseView.invalidate();
        thresholdSeekBar.setProgress(20);
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.main_rel_parent);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(parentLayout.getWidth(), parentLayout.getHeight());
        mainLayout.removeAllViews();
        mainLayout.setScaleX(1.0f);
        mainLayout.setScaleY(1.0f);
        mainLayout.addView(eraseView);
        parentLayout.setLayoutParams(layoutParams);
        eraseView.invalidate();
    }

    public void onBackPressed() {
        // Going back sets no result, so the caller receives RESULT_CANCELED and erasedBitmap is
        // not updated.
        super.onBackPressed();
        finish();
    }
}
