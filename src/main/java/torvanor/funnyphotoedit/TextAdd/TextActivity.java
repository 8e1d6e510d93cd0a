/*
 * Collects a text and, on Done, draws it in black at 40 density-independent pixels onto a
 * transparent bitmap that just fits it. The bitmap is left in the static textBitmap, and RESULT_OK
 * tells the caller to read it. Back leaves without a result and without changing the field.
 */
package torvanor.funnyphotoedit.TextAdd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import torvanor.funnyphotoedit.R;

import unnamed.BaseActivity;

/**
 * The user types a text; Done renders it into textBitmap, which EditActivity turns into a sticker.
 */
public class TextActivity extends BaseActivity {
    /**
     * EditActivity reads this when this screen returns RESULT_OK.
     */
    public static Bitmap textBitmap;

    private EditText textInput;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        textInput = (EditText) findViewById(R.id.etText);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ivDone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = textInput.getText().toString().trim();
                // Text that is empty after trimming would measure zero wide, and createBitmap
                // cannot make a zero-width bitmap, so the user is asked again.
                if (text.isEmpty()) {
                    Toast.makeText(TextActivity.this, "Type a text first", Toast.LENGTH_SHORT).show();
                    return;
                }
                textBitmap = renderText(text);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * The text on a transparent bitmap just large enough to hold it.
     */
    private Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // For example, 120 px on a screen with density 3.
        paint.setTextSize(40 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text));
        // The height spans from ascent, which is negative, to descent; for example, ascent -111
        // and descent 29 give 140 px.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Putting the baseline at -ascent places the tops of the tallest glyphs at y = 0.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }
}
