// Stand-in for the NIM UI kit's photoselector.PhotoSelector.
package com.netease.nim.uikit.photoselector;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Picks one photo through the system: the gallery picker, or the camera with setStartCamera(true).
 * The stand-in has no grid, crop or colours of its own; those settings are accepted and not used.
 * The result comes back to the fragment's onActivityResult.
 */
public final class PhotoSelector {

    private PhotoSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The picked (in the real kit: cropped) image of a result. */
    public static Uri getCropImageUri(Intent data) {
        return data.getData();
    }

    /** Settings of one pick. */
    public static class Builder {

        private boolean startCamera;

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setStartCamera(boolean startCamera) {
            this.startCamera = startCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            return this;
        }

        public Builder setGridColumnCount(int count) {
            return this;
        }

        public Builder setMaterialDesign(boolean materialDesign) {
            return this;
        }

        public Builder setCrop(boolean crop) {
            return this;
        }

        public Builder setCropMode(int mode) {
            return this;
        }

        public Builder setToolBarColor(int color) {
            return this;
        }

        public Builder setBottomBarColor(int color) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public void start(Fragment fragment, int requestCode) {
            Intent intent = startCamera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
