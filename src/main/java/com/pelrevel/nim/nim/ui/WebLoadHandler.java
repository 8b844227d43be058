/*
 * Builds the activity's AgentWeb on the main thread in response to message 1, which
 * WebActivity.onCreate posts when the URL is not empty. It reads parentView, container, url,
 * pageListener and chromeClient from the activity, and it writes parentParams, agentWeb and
 * webView back into the activity. Those fields must therefore be set before the message is
 * handled.
 */
package com.pelrevel.nim.nim.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.just.agentweb.DefaultWebClient;
import com.pelrevel.nim.jdwl.R;
import com.just.agentweb.AgentWeb;

class WebLoadHandler extends Handler {
    final WebActivity activity;

    WebLoadHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other value of what are ignored.
        if (msg.what == 1) {
            // Refreshes the shared params object that onConfigurationChanged later edits to resize
            // parentView.
            this.activity.parentParams = (RelativeLayout.LayoutParams) this.activity.parentView.getLayoutParams();
            // The web view fills container. It uses strict security, a custom error page for
            // main-frame failures, parallel downloads, direct opening of other pages, interception
            // of unknown URLs, and an immediate load of url.
            this.activity.agentWeb = AgentWeb.with(this.activity.activity).setAgentWebParent(this.activity.container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().defaultProgressBarColor().setReceivedTitleCallback(this.activity.pageListener).setWebChromeClient(this.activity.chromeClient).setWebViewClient(this.activity.new WebPageClient()).setMainFrameErrorView(R.layout.agentweb_error_page, -1).setSecurityType(AgentWeb.SecurityType.strict).openParallelDownload().setNotifyIcon(R.drawable.ic_flash_on).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT).interceptUnkownUrl().createAgentWeb().ready().go(this.activity.url);
            this.activity.agentWeb.getWebCreator().get().setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later, http content is blocked on https pages.
                this.activity.agentWeb.getWebCreator().get().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            this.activity.agentWeb.getWebCreator().get().getSettings().setUserAgentString("");
            // Stored so the activity holds the same WebView instance as AgentWeb.
            this.activity.webView = this.activity.agentWeb.getWebCreator().get();
        }
    }
}
