package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for edmodo's CropImageOptions (the cropper is not served): how far inside the image's
 * edges the crop window starts.
 */
public class CropImageOptions implements Parcelable {

    public float initialCropWindowPaddingRatio = 0.1f;

    public CropImageOptions() {
    }

    public void validate() {
        if (initialCropWindowPaddingRatio < 0 || initialCropWindowPaddingRatio >= 0.5f) {
            throw new IllegalArgumentException("Cannot set initial crop window padding value to a number < 0 or >= 0.5");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the padding ratio crosses the parcel; the library's options carry many more
        // settings.
        dest.writeFloat(initialCropWindowPaddingRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.initialCropWindowPaddingRatio = in.readFloat();
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
