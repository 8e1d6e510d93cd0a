package torvanor.funnyphotoedit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import torvanor.funnyphotoedit.Activity.BackActivity;
import torvanor.funnyphotoedit.Activity.CropActivity;

import unnamed.BaseActivity;

/**
 * Launcher screen: the user picks a photo from the gallery, which opens the crop screen on it.
 * Back opens the exit popup.
 */
public class MainActivity extends BaseActivity {
    /**
     * The picked photo. CropActivity reads it in its onCreate.
     */
    public static Uri imageUri;
    private static final int PICK_IMAGE = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the screen as it was.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            startActivity(new Intent(this, CropActivity.class));
        }
    }

    public void onBackPressed() {
        // The popup's No button ends the app.
        startActivity(new Intent(this, BackActivity.class));
    }
}
