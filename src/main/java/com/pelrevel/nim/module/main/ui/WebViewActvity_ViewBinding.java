/*
 * Connects WebViewActvity's views when it binds. The constructor puts the title and web view into
 * the activity's fields and gives each of the four bar buttons a debounced handler that calls
 * onViewClicked; unbind undoes all of it, once.
 */
package com.pelrevel.nim.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.nim.jdwl.R;
import com.tencent.smtt.sdk.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds WebViewActvity's title and page and routes its four bar buttons to onViewClicked.
 */
public class WebViewActvity_ViewBinding implements Unbinder {
    private WebViewActvity target;
    private View viewBack;
    private View viewClose;
    private View viewRefresh;
    private View viewBrowser;

    @UiThread
    public WebViewActvity_ViewBinding(WebViewActvity target) {
        // Binding from an activity searches its whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActvity_ViewBinding(WebViewActvity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type, so a layout change shows up at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        viewBack = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new WebViewBackClickHandler(this, target));
        viewClose = Utils.findRequiredView(source, R.id.layout_close, "method 'onViewClicked'");
        viewClose.setOnClickListener(new WebViewCloseClickHandler(this, target));
        viewRefresh = Utils.findRequiredView(source, R.id.layout_refresh, "method 'onViewClicked'");
        viewRefresh.setOnClickListener(new WebViewRefreshClickHandler(this, target));
        viewBrowser = Utils.findRequiredView(source, R.id.layout_browser, "method 'onViewClicked'");
        viewBrowser.setOnClickListener(new WebViewBrowserClickHandler(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActvity target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mWebView = null;
        // Dropping the listeners stops the views from holding the activity through their handlers.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewBrowser.setOnClickListener(null);
        viewBrowser = null;
    }
}
