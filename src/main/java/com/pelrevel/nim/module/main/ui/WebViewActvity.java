/*
 * Shows a web page inside the app under a bar with back, close, refresh and open-in-browser.
 * Everything travels in two extras: start packs "title" and "url" into the intent, init reads them
 * back, and the browser button reuses the url.
 */
package com.pelrevel.nim.module.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.nim.jdwl.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import lib.common.core.base.BaseActivity;
import lib.common.core.base.BasePresenter;

/**
 * A web page screen: the page at the "url" extra (links stay in it) under a bar with back, close,
 * refresh and open-in-browser, titled by the "title" extra.
 */
public class WebViewActvity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * From a context that is not an Activity, such as an application or service context, Android
     * refuses to start an activity without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in
     * that case.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActvity.class).putExtra("title", title).putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the page in NewWebViewActvity, the page that (floatMode true) can be swiped back into
     * the floating bubble.
     */
    public static void start(Activity activity, String title, String url, boolean floatMode) {
        activity.startActivity(new Intent(activity, NewWebViewActvity.class)
                .putExtra("title", title).putExtra("url", url).putExtra("floatMode", floatMode));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript is off by default in a WebView, so pages that depend on scripts would not
        // work without this.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, followed links load in this view instead of being handed to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Back walks the page history first and leaves the screen only when there is
                // nothing left to go back to.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.layout_close:
                finish();
                break;
            case R.id.layout_refresh:
                mWebView.reload();
                break;
            case R.id.layout_browser:
                // Opens the url the screen was started with, not whatever page the user has since
                // navigated to.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("url"))));
                break;
        }
    }
}
