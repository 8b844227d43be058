// Stand-in for SuperWebX5 (com.fanneng.android.web, AgentWeb on Tencent X5, not served): SuperWebX5 and its builder.
package com.fanneng.android.web;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.fanneng.android.web.client.ChromeClientCallbackManager;
import com.fanneng.android.web.client.DefaultWebClient;
import com.fanneng.android.web.client.WebDefaultSettingsManager;
import com.fanneng.android.web.client.WebSettings;
import com.fanneng.android.web.js.JsInterfaceHolder;
import com.fanneng.android.web.utils.PermissionInterceptor;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * An X5 WebView put in a parent layout, with a thin progress bar on top, the settings, the
 * caller's chrome client, a title callback and a link client that asks before opening another
 * app. Built with {@link #with}; the web layout, permission interceptor, download icon and
 * parallel download settings are taken but have no effect here.
 */
public class SuperWebX5 {

    private final WebView webView;

    SuperWebX5(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder(webView);
    }

    public IUrlLoader getUrlLoader() {
        return webView::reload;
    }

    /** A result for a file chooser: this stand-in opens none, so there is nothing to deliver. */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Collects the page's parent, settings and clients; go(url) creates the WebView and loads
     * the url.
     */
    public static class Builder {
        final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebSettings webSettings;
        private WebChromeClient webChromeClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback receivedTitleCallback;
        private WebViewClient webViewClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setSuperWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            this.indicator = true;
            return this;
        }

        public Builder setWebLayout(IWebLayout webLayout) {
            return this;
        }

        public Builder setWebSettings(WebSettings webSettings) {
            this.webSettings = webSettings;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /** The link client in place of the one that asks before opening another app. */
        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.receivedTitleCallback = callback;
            return this;
        }

        public Builder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            return this;
        }

        public Builder setNotifyIcon(int icon) {
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        public Builder interceptUnkownScheme() {
            return this;
        }

        public Builder openParallelDownload() {
            return this;
        }

        public Builder createSuperWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public SuperWebX5 go(String url) {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            (webSettings != null ? webSettings : WebDefaultSettingsManager.getInstance()).toSetting(webView);
            frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            ProgressBar progressBar = null;
            if (indicator) {
                progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                float density = activity.getResources().getDisplayMetrics().density;
                frame.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        Math.round(3 * density)));
            }
            webView.setWebChromeClient(new ProgressChromeClient(webChromeClient, receivedTitleCallback, progressBar));
            webView.setWebViewClient(webViewClient != null ? webViewClient : new DefaultWebClient(activity));
            parent.addView(frame, layoutParams);
            webView.loadUrl(url);
            return new SuperWebX5(webView);
        }
    }

    /**
     * Moves the progress bar, tells the title callback and passes both on to the caller's chrome
     * client.
     */
    static class ProgressChromeClient extends WebChromeClient {
        final WebChromeClient delegate;
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        final ProgressBar progressBar;

        ProgressChromeClient(WebChromeClient delegate, ChromeClientCallbackManager.ReceivedTitleCallback titleCallback,
                             ProgressBar progressBar) {
            this.delegate = delegate;
            this.titleCallback = titleCallback;
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
            }
            if (delegate != null) {
                delegate.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleCallback != null) {
                titleCallback.onReceivedTitle(view, title);
            }
            if (delegate != null) {
                delegate.onReceivedTitle(view, title);
            }
        }
    }
}
