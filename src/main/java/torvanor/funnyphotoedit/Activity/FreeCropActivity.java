/*
 * Lets the user trace a free outline over EditActivity.snapshotBitmap and keeps only the photo
 * pixels inside it. OutlineView records the finger path in view coordinates over the photo, which
 * is fitted to the view. On Done, cutOut maps that path back into photo pixels, masks the photo
 * with it and trims the result to the path's bounds. The cut-out goes to EraseActivity through the
 * static AppConstants.croppedBitmap. When that screen returns RESULT_OK,
 * EraseActivity.erasedBitmap replaces it there and this screen returns RESULT_OK itself.
 */
package torvanor.funnyphotoedit.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import torvanor.funnyphotoedit.R;

import unnamed.AppConstants;
import unnamed.BaseActivity;

/**
 * The user traces an outline on the canvas snapshot. Done keeps what lies inside it, cut to its
 * bounds, as AppConstants.croppedBitmap and opens the erase screen on it; the erased cut-out goes
 * back to EditActivity the same way.
 */
public class FreeCropActivity extends BaseActivity {
    /**
     * Request code for EraseActivity; onActivityResult acts only on results that carry it.
     */
    private static final int ERASE = 1;
    private OutlineView outlineView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);

        // snapshotBitmap must be set before this screen opens, since OutlineView reads the photo's
        // size as soon as it is laid out.
        outlineView = new OutlineView(this, EditActivity.snapshotBitmap);
        ((FrameLayout) findViewById(R.id.frmCrop)).addView(outlineView);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back leaves without setting a result, so the caller gets RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.ivDone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bitmap cut = outlineView.cutOut();
                // cutOut returns null when the outline covers less than 10 x 10 photo pixels or
                // misses the photo, and the user stays here to try again.
                if (cut == null) {
                    Toast.makeText(FreeCropActivity.this, "Draw around the part to keep", Toast.LENGTH_SHORT).show();
                    return;
                }
                // EraseActivity takes its input from this static field, so it must be written
                // before that screen starts.
                AppConstants.croppedBitmap = cut;
                startActivityForResult(new Intent(FreeCropActivity.this, EraseActivity.class), ERASE);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ERASE && resultCode == RESULT_OK) {
            // The erased image replaces the plain cut-out in the same field; a cancelled erase
            // leaves this screen open with the old outline.
            AppConstants.croppedBitmap = EraseActivity.erasedBitmap;
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Shows the photo fitted to the view and the line that the finger draws over it.
     */
    static class OutlineView extends View {
        private final Bitmap photo;
        /**
         * Photo-to-view mapping, set in onSizeChanged; onDraw draws with it and cutOut inverts it.
         */
        private final Matrix photoToView = new Matrix();
        /**
         * The finger path in view coordinates; each new touch replaces the earlier outline.
         */
        private final Path outline = new Path();
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        OutlineView(Context context, Bitmap photo) {
            super(context);
            this.photo = photo;
            linePaint.setStyle(Paint.Style.STROKE);
            // Three density-independent pixels, for example 9 px on a screen with density 3.
            linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            linePaint.setColor(Color.RED);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            // CENTER keeps the aspect ratio and centres the photo; for example, a 2000 x 1000
            // photo in a 1000 x 1000 view scales by 0.5 and sits 250 px down.
            photoToView.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(photo, photoToView, null);
            canvas.drawPath(outline, linePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch starts a fresh outline and drops any earlier one.
                    outline.reset();
                    outline.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    outline.lineTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    // Closing joins the last point back to the first, so the outline encloses an
                    // area even if the finger stopped short.
                    outline.close();
                    break;
            }
            // Redraws after every event so the line follows the finger.
            invalidate();
            return true;
        }

        /**
         * The photo's pixels inside the outline, transparent elsewhere, cut to the outline's
         * bounds on the photo; null when the outline encloses less than 10 x 10 pixels of it.
         */
        Bitmap cutOut() {
            Matrix viewToPhoto = new Matrix();
            // The inverse maps view points back to photo pixels; with the 0.5 scale above, view
            // point (500, 500) becomes photo point (1000, 500).
            photoToView.invert(viewToPhoto);
            Path inPhoto = new Path();
            outline.transform(viewToPhoto, inPhoto);
            RectF bounds = new RectF();
            inPhoto.computeBounds(bounds, true);
            Rect area = new Rect();
            // roundOut grows fractional bounds out to whole pixels, so edge pixels that the
            // outline touches are kept.
            bounds.roundOut(area);
            // intersect clips the area to the photo and returns false when they do not overlap;
            // both that case and a clipped area under 10 pixels a side give null.
            if (!area.intersect(0, 0, photo.getWidth(), photo.getHeight())
                    || area.width() < 10 || area.height() < 10) {
                return null;
            }
            Bitmap cut = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cut);
            // Shifting by the area's corner lets the path and photo be drawn in photo coordinates
            // while landing at the cut-out's origin.
            canvas.translate(-area.left, -area.top);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The filled path becomes the mask: opaque inside, transparent elsewhere.
            canvas.drawPath(inPhoto, paint);
            // SRC_IN keeps photo pixels only where the mask was drawn and takes the mask's alpha
            // there.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(photo, 0, 0, paint);
            return cut;
        }
    }
}
