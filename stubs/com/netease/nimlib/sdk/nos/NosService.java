// Stand-in for the NIM SDK service com.netease.nimlib.sdk.nos.NosService.
package com.netease.nimlib.sdk.nos;

import android.util.Base64;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.server.Result;
import com.pelrevel.nim.config.ApiConfig;
import com.pelrevel.nim.config.QiniuConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * File upload to NetEase's storage. Here the storage is the backend stand-in's file host (the
 * app's server, ApiConfig.BASE_URL): the file goes up through Qiniu's SDK as the app's other
 * uploads do, under the key nos/&lt;random&gt;, and the answer is its http URL there (files/key).
 * The upload runs off the calling thread; its outcome reaches the callback on the main thread.
 */
public class NosService {

    public AbortableFuture<String> upload(File file, String mimeType) {
        if (!file.isFile()) {
            return Result.fail(ResponseCode.RES_NOT_FOUND);
        }
        String key = "nos/" + UUID.randomUUID();
        String token = "nos:stand-in:" + Base64.encodeToString(("{\"scope\":\"nos\",\"deadline\":"
                + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        final Upload upload = new Upload();
        new UploadManager(QiniuConfig.get()).put(file, key, token, upload, null);
        return upload;
    }

    /** The upload's future: keeps the callback until Qiniu's answer comes (on the main thread). */
    private static final class Upload implements AbortableFuture<String>, UpCompletionHandler {
        private RequestCallback<String> callback;
        private Result<String> outcome;

        @Override
        public void setCallback(RequestCallback<String> callback) {
            this.callback = callback;
            if (outcome != null) {
                outcome.setCallback(callback);
            }
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            outcome = info.isOK() ? Result.ok(ApiConfig.BASE_URL + "files/" + key) : Result.<String>fail(info.statusCode);
            outcome.setCallback(callback);
        }
    }
}
