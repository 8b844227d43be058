/*
 * Runs an app update in the background. Builder packs the URL and the broadcast flag into an
 * Intent for the service. onHandleIntent runs on the service's worker thread: it downloads the
 * file, streams it to external storage and reports percent progress along the way. It then
 * broadcasts the final status and, only on success, opens the package installer through a
 * FileProvider URI. Every broadcast is built in report.
 */
package com.pelrevel.nim.api.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import com.pelrevel.nim.network.TeamApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Downloads a new app package from the backend into external storage (named after the URL's last
 * part) and opens the installer. With isSendBroadcast it reports on the local broadcast
 * "me.shenfan.UPDATE_APP": extra "status" 0 while loading (with "progress" 0-100), 1 when done,
 * -1 when the download failed.
 */
public class UpdateService extends IntentService {

    public static final String ACTION = "me.shenfan.UPDATE_APP";

    public UpdateService() {
        super("UpdateService");
    }

    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        boolean send = intent.getBooleanExtra("isSendBroadcast", false);
        File file = new File(Environment.getExternalStorageDirectory(), getFileName(url));
        // Starts as success; only the catch turns it into -1.
        int status = 1;
        try {
            file.getParentFile().mkdirs();
            // blockingSingle waits on this worker thread for the response, and an error it throws
            // lands in the catch below.
            ResponseBody body = TeamApiService.getInstance().downloadFile(url).blockingSingle();
            // contentLength is -1 when the size is unknown; clamping to 1 avoids dividing by zero,
            // and the min(100, ...) below caps the then oversized percentage at 100.
            long total = Math.max(1, body.contentLength());
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                // read returns -1 at the end of the stream; the loop also stops on a zero-byte
                // read.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    if (send) {
                        // One broadcast per buffer read, e.g. 4 MB done of 8 MB gives 50.
                        report(0, (int) Math.min(100, done * 100 / total));
                    }
                }
            }
        } catch (Exception e) {
            status = -1;
        }
        if (send) {
            // Sent after the try, so listeners get the final 1 or -1 once, always with progress
            // 100.
            report(status, 100);
        }
        if (status == 1) {
            // The authority must match a FileProvider declared under the package name plus
            // ".fileprovider". The read-permission flag lets the installer open the file. NEW_TASK
            // is needed because the activity is started from a service.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    private void report(int status, int progress) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION)
                .putExtra("status", status).putExtra("progress", progress));
    }

    /**
     * Starts a download: create(url).setIsSendBroadcast(true).build(context).
     */
    public static class Builder {
        private final String url;
        private boolean isSendBroadcast;

        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public Builder setIsSendBroadcast(boolean isSendBroadcast) {
            this.isSendBroadcast = isSendBroadcast;
            return this;
        }

        public void build(Context context) {
            context.startService(new Intent(context, UpdateService.class)
                    .putExtra("url", url).putExtra("isSendBroadcast", isSendBroadcast));
        }
    }
}
