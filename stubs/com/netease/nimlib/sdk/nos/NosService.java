// Stand-in for the NIM SDK service com.netease.nimlib.sdk.nos.NosService.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.server.Result;

import java.io.File;

/**
 * File upload to NetEase's storage. Here the file stays where it is: the answered URL is its
 * file:// URL.
 */
public class NosService {

    public AbortableFuture<String> upload(File file, String mimeType) {
        if (!file.isFile()) {
            return Result.fail(ResponseCode.RES_NOT_FOUND);
        }
        return Result.ok(file.toURI().toString());
    }
}
