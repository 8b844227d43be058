/*
 * Counts finished image uploads for ComplaintsFragment and stores each successful upload's address
 * under this handler's key. When the count reaches the number of images, it calls
 * onUploadFinished.
 */
package com.pelrevel.nim.module.mine.ui;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class ImageUploadCompletionHandler implements UpCompletionHandler {

    final ComplaintsFragment fragment;
    final String key;

    ImageUploadCompletionHandler(ComplaintsFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            // The map key is the constructor's key, while the address uses the key the upload
            // reports; a failed upload adds no entry but is still counted.
            fragment.uploadedImages.put(this.key, fragment.qnyInfo.getAddress() + "/" + key);
        }
        fragment.uploadedCount++;
        if (fragment.uploadedCount >= fragment.normalImagePaths.size()) {
            fragment.onUploadFinished();
        }
    }
}
