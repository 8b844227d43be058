// Stand-in for the NIM SDK service com.netease.nimlib.sdk.nos.NosService.
package com.netease.nimlib.sdk.nos;

import android.util.Base64;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.server.Result;
import com.pelrevel.nim.config.ApiConfig;
import com.pelrevel.nim.config.QiniuConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * File upload to NetEase's storage. Here the storage is the backend stand-in's file host (the
 * app's server, ApiConfig.BASE_URL): the file goes up through Qiniu's SDK as the app's other
 * uploads do, under the key nos/&lt;random&gt;, and the answer is its http URL there (files/key).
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
        ResponseInfo info = new UploadManager(QiniuConfig.get()).syncPut(file, key, token, null);
        return info.isOK() ? Result.ok(ApiConfig.BASE_URL + "files/" + key) : Result.fail(info.statusCode);
    }
}
