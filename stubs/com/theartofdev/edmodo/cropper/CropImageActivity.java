package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for edmodo's CropImageActivity (the cropper is not served): shows the source image of
 * the "CROP_IMAGE_EXTRA_BUNDLE" extra; its Crop action cuts the crop window (the image less the
 * options' padding on each side) into a file and returns its Uri as the result.
 */
public class CropImageActivity extends AppCompatActivity {

    public Bitmap source;
    public CropImageOptions options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Uri sourceUri = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        try (InputStream input = getContentResolver().openInputStream(sourceUri)) {
            source = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            finish();
            return;
        }
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(source);
        setContentView(imageView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 1) {
            return super.onOptionsItemSelected(item);
        }
        int left = (int) (source.getWidth() * options.initialCropWindowPaddingRatio);
        int top = (int) (source.getHeight() * options.initialCropWindowPaddingRatio);
        // There is no user adjustment, so the initial window is cut: ratio 0.1 on a 1000×800 image
        // gives 800×640 from (100,80).
        Bitmap cropped = Bitmap.createBitmap(source, left, top, source.getWidth() - 2 * left, source.getHeight() - 2 * top);
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream output = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, output);
            }
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file))));
        } catch (IOException e) {
            // Failure returns RESULT_CANCELED without data; the library reports its error result
            // code with the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
        return true;
    }
}
