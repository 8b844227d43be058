package com.pelrevel.nim.nim.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.just.agentweb.ja;
import com.pelrevel.nim.jdwl.R;

/**
 * Builds the agentWeb view when WebActivity posts message 1; any other what value is ignored.
 */
class WebLoadHandler extends Handler {
    final WebActivity activity;

    WebLoadHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // Keeps parentView's params object so onConfigurationChanged later edits this same
            // instance.
            this.activity.containerParams = (RelativeLayout.LayoutParams) this.activity.parentView.getLayoutParams();
            WebActivity webActivity = this.activity;
            WebActivity hostActivity = this.activity;
            // Loads activity.url into container with both dimensions set to MATCH_PARENT, using
            // the activity's page listener, chrome client and WebPageClient.
            webActivity.agentWeb = com.just.agentweb.c_2.a(hostActivity.activity).a(hostActivity.container, new LinearLayout.LayoutParams(-1, -1)).b().a().a(this.activity.pageListener).a(this.activity.chromeClient).a(this.activity.new WebPageClient()).a(R.layout.agentweb_error_page, -1).a(com.just.agentweb.c_2.j_2.strict).d().a(R.drawable.ic_flash_on).a(ja.b_2.DERECT).c().b().a().a(this.activity.url);
            this.activity.agentWeb.m().get().setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (Build.VERSION.SDK_INT >= 21) {
                // The version check is needed because setMixedContentMode exists only from API 21.
                this.activity.agentWeb.m().get().getSettings().setMixedContentMode(0);
            }
            this.activity.agentWeb.m().get().getSettings().setUserAgentString("");
            WebActivity currentActivity = this.activity;
            // webView stays unset until this message has run.
            currentActivity.webView = currentActivity.agentWeb.m().get();
        }
    }
}
