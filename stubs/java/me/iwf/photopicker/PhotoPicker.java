// Stand-in for the PhotoPicker library: opens PhotoPickerActivity, a small picker over the image
// files in the device's Pictures folder. Without crop it returns the chosen paths under
// KEY_SELECTED_PHOTOS with REQUEST_CODE; with crop on, the first chosen file's path, uncropped, as
// extra "CAMEAR_PATH" with request code 101. There is no camera and no crop screen here.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final int CROP_REQUEST_CODE = 101;
    static final String KEY_CROP_PATH = "CAMEAR_PATH";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_CROP = "CROP";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int mPhotoCount = 9;
        private boolean mCrop;
        private ArrayList<String> mSelected = new ArrayList<>();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mPhotoCount = photoCount;
            return this;
        }

        /**
         * No camera here: the picker offers the Pictures folder only.
         */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /**
         * The picker's grid shows each picture, so there is no separate preview.
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            mSelected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
            return this;
        }

        public PhotoPickerBuilder setCrop(boolean crop) {
            mCrop = crop;
            return this;
        }

        /**
         * No crop screen here: the chosen file is returned as it is.
         */
        public PhotoPickerBuilder setCropXY(int aspectX, int aspectY) {
            return this;
        }

        public PhotoPickerBuilder setCropColors(int toolbarColor, int statusBarColor) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, mPhotoCount);
            intent.putExtra(EXTRA_CROP, mCrop);
            intent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, mSelected);
            activity.startActivityForResult(intent, mCrop ? CROP_REQUEST_CODE : REQUEST_CODE);
        }
    }
}
