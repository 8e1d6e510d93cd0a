/*
 * Shows EditActivity.savedBitmap. On the share button, it offers the JPEG file at
 * EditActivity.savedPath to other apps through a chooser. Both static fields must be set before
 * this screen opens.
 */
package torvanor.funnyphotoedit.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import torvanor.funnyphotoedit.R;

import java.io.File;

import unnamed.BaseActivity;

/**
 * Shows the image that EditActivity saved and shares its file.
 */
public class ShareActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        ((ImageView) findViewById(R.id.ivSaved)).setImageBitmap(EditActivity.savedBitmap);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ivShare).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditActivity.savedPath)));
                startActivity(Intent.createChooser(send, "Share image"));
            }
        });
    }
}
