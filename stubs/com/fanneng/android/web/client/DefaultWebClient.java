// Stand-in for SuperWebX5 (com.fanneng.android.web, not served): client.DefaultWebClient.
package com.fanneng.android.web.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Loads http(s) links in the page; a link of any other scheme belongs to another app and is
 * opened there after the user agrees.
 */
public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        ASK
    }

    final Activity activity;

    public DefaultWebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage("是否离开当前页面，前往其他应用？")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", new OpenOtherAppListener(activity, url))
                .show();
        return true;
    }

    /**
     * Opens the link in the app that handles it, if there is one.
     */
    static class OpenOtherAppListener implements DialogInterface.OnClickListener {
        final Activity activity;
        final String url;

        OpenOtherAppListener(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
