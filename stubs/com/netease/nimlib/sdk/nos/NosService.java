// Stand-in for the NIM SDK service com.netease.nimlib.sdk.nos.NosService.
package com.netease.nimlib.sdk.nos;

import android.util.Base64;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.server.Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * File upload to NetEase's storage. Here the storage is the backend stand-in's file host (the
 * server of the system property nim.server): the file goes up as its Qiniu form upload under the
 * key nos/&lt;random&gt;, and the answer is the file's http URL there (server + "files/" + key).
 */
public class NosService {

    public AbortableFuture<String> upload(File file, String mimeType) {
        if (!file.isFile()) {
            return Result.fail(ResponseCode.RES_NOT_FOUND);
        }
        String server = System.getProperty("nim.server", "http://localhost:8090/");
        String key = "nos/" + UUID.randomUUID();
        String token = "nos:stand-in:" + Base64.encodeToString("{\"scope\":\"nos\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        String boundary = UUID.randomUUID().toString();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token
                        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key
                        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: " + mimeType + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return Result.fail(connection.getResponseCode());
            }
        } catch (IOException e) {
            return Result.fail(ResponseCode.RES_EXCEPTION);
        }
        return Result.ok(server + "files/" + key);
    }
}
