package com.pelrevel.nim.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Opens a picture picker for up to max pictures; the picker answers the request code with the
 * chosen paths in the extra "select_result".
 */
public class ImagePicker {

    public static void pickImages(Fragment fragment, int max, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
