package com.pelrevel.nim.module.main.ui;

import android.view.View;

/**
 * Closes the in-app web page.
 */
class WebViewBackClickListener implements View.OnClickListener {
    final WebViewActvity activity;

    WebViewBackClickListener(WebViewActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
