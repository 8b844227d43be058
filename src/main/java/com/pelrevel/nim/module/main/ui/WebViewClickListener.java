package com.pelrevel.nim.module.main.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewClickListener extends DebouncingOnClickListener {
    final NewWebViewActvity_ViewBinding binding;
    final NewWebViewActvity activity;

    WebViewClickListener(NewWebViewActvity_ViewBinding binding, NewWebViewActvity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
