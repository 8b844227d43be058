package com.pelrevel.nim.module.find.ui;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * One picture's upload: on success its address (the store's address + "/" + the stored key) goes
 * into uploadedUrls under the local key. Failures count too, so once every picture has answered
 * checkUploadAndRetry posts or uploads the missing ones again.
 */
class QiniuUploadCompleteListener implements UpCompletionHandler {
    final ArticleReleaseFragment fragment;
    final String key;

    QiniuUploadCompleteListener(ArticleReleaseFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void complete(String storedKey, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            fragment.uploadedUrls.put(key, fragment.qnyInfo.getAddress() + "/" + storedKey);
        }
        fragment.uploadedCount++;
        if (fragment.uploadedCount >= fragment.normalPicPaths.size()) {
            fragment.checkUploadAndRetry();
        }
    }
}
