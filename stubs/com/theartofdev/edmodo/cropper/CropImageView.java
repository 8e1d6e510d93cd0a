/*
 * Stand-in for the image-cropper library's CropImageView, which no registry serves: a small
 * working replacement with only the members that CropActivity calls. The photo is shown fitted
 * to the view with a crop window over it that the finger moves.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class CropImageView extends View {
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    /**
     * The crop window in the photo's pixels.
     */
    private final RectF cropRect = new RectF();
    private final Matrix photoToView = new Matrix();
    private final Paint borderPaint = new Paint();
    private final Paint shadePaint = new Paint();
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
    }

    /**
     * Reads the image behind the Uri on another thread and shows it when it is read.
     */
    public void setImageUriAsync(final Uri uri) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    final Bitmap loaded = BitmapFactory.decodeStream(in);
                    in.close();
                    // Through the main looper: a View.post from this thread while the window
                    // attaches can be lost.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            bitmap = loaded;
                            resetCropWindow();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * True makes the crop window a square.
     */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropWindow();
    }

    /**
     * The photo's pixels under the crop window, or null before the photo is loaded.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, Math.round(cropRect.left), Math.round(cropRect.top),
                Math.round(cropRect.width()), Math.round(cropRect.height()));
    }

    /**
     * The whole photo, or with a fixed aspect ratio the largest square in its middle.
     */
    private void resetCropWindow() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (fixedAspectRatio) {
            width = height = Math.min(width, height);
        }
        cropRect.set(0, 0, width, height);
        cropRect.offset((bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2);
        fitPhoto();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        fitPhoto();
    }

    /**
     * Places the photo in the middle of the view, as large as fits.
     */
    private void fitPhoto() {
        if (bitmap != null) {
            photoToView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, photoToView, null);
        RectF photo = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF();
        photoToView.mapRect(photo);
        photoToView.mapRect(window, cropRect);
        canvas.drawRect(photo.left, photo.top, photo.right, window.top, shadePaint);
        canvas.drawRect(photo.left, window.bottom, photo.right, photo.bottom, shadePaint);
        canvas.drawRect(photo.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, photo.right, window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
    }

    /**
     * A finger on the crop window moves it, within the photo.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float scale = photoToView.mapRadius(1f);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF window = new RectF();
                photoToView.mapRect(window, cropRect);
                if (!window.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.max(-cropRect.left, Math.min((x - lastX) / scale, bitmap.getWidth() - cropRect.right));
                float dy = Math.max(-cropRect.top, Math.min((y - lastY) / scale, bitmap.getHeight() - cropRect.bottom));
                cropRect.offset(dx, dy);
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
