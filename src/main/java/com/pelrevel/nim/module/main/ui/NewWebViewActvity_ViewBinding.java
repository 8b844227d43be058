package com.pelrevel.nim.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.SwipeBackLayout;
import com.pelrevel.nim.jdwl.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds NewWebViewActvity's views and routes its back button to onViewClicked.
 */
public class NewWebViewActvity_ViewBinding implements Unbinder {
    private NewWebViewActvity target;
    private View viewBack;

    @UiThread
    public NewWebViewActvity_ViewBinding(NewWebViewActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewWebViewActvity_ViewBinding(NewWebViewActvity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSwipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipe_back_layout, "field 'mSwipeBackLayout'", SwipeBackLayout.class);
        target.mLayoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'mLayoutWeb'", LinearLayout.class);
        target.mLayoutFc = Utils.findRequiredView(source, R.id.layout_fc, "field 'mLayoutFc'");
        viewBack = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new WebViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        NewWebViewActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mSwipeBackLayout = null;
        target.mLayoutWeb = null;
        target.mLayoutFc = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
