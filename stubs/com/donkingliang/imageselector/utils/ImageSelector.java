// Stand-in for the donkingliang image selector: opens the photo picking screen; the result holds file paths.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/** The picked files' paths come back in the string list extra {@link #SELECT_RESULT}. */
public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxSelectCount = 9;
        private boolean crop;
        private float cropRatio = 1;

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** With crop on, each picked photo is centre-cropped to the crop ratio (width / height). */
        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setCropRatio(float ratio) {
            this.cropRatio = ratio;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_MAX, single ? 1 : maxSelectCount);
            intent.putExtra(ImageSelectorActivity.EXTRA_CROP_RATIO, crop ? cropRatio : 0);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
