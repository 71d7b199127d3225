package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for edmodo's CropImageView: only its crop result type, which gives the cropped image's
 * Uri.
 */
public class CropImageView {

    public static class CropResult {
        private final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
