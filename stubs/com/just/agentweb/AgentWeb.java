// Stand-in for AgentWeb 3.x/4.x (com.just.agentweb, not served): AgentWeb and its builder.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A plain android.webkit.WebView put in a parent layout, with a thin progress bar on top, the
 * caller's clients and a title callback. Built with {@link #with}; the setters for downloads,
 * security checks, the error page and other-app links are taken but have no effect here.
 */
public class AgentWeb {

    private final WebView webView;

    AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webView);
    }

    /** Back key: goes back in the page history when there is one and says it was handled. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public enum SecurityType {
        strict
    }

    /**
     * Collects the page's parent and clients; go(url) creates the WebView and loads the url.
     */
    public static class AgentBuilder {
        final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback receivedTitleCallback;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            this.indicator = true;
            return this;
        }

        /**
         * This stub leaves the bar in the platform's horizontal progress style, while the library
         * applies its own default indicator colour here.
         */
        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.receivedTitleCallback = callback;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int errorLayout, int clickViewId) {
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder openParallelDownload() {
            return this;
        }

        public AgentBuilder setNotifyIcon(int icon) {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        /**
         * This returns the builder itself and builds nothing, so the WebView is made only in go(),
         * whereas the library creates its AgentWeb and WebView in these calls before go(url).
         */
        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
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
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            parent.addView(frame, layoutParams);
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }

    /**
     * Moves the progress bar, tells the title callback and passes both on to the caller's chrome
     * client.
     */
    static class ProgressChromeClient extends WebChromeClient {
        /**
         * Only progress and title changes reach the caller's client through this stub, so its
         * other WebChromeClient callbacks, such as JavaScript dialogs or file choosers, get
         * WebChromeClient's defaults, unlike the library, which passes them on to the caller's
         * chrome client.
         */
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
