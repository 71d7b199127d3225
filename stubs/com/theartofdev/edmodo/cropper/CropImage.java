package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for edmodo's CropImage: only the crop screen's result, handed back under the
 * "CROP_IMAGE_EXTRA_RESULT" extra.
 */
public class CropImage {

    public static class ActivityResult extends CropImageView.CropResult implements Parcelable {

        public ActivityResult(Uri uri) {
            super(uri);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the Uri is parcelled; the library's result also carries the crop rectangle,
            // rotation and error.
            dest.writeParcelable(getUri(), flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
