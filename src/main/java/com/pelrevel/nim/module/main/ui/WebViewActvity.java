package com.pelrevel.nim.module.main.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseActivity;
import lib.common.core.base.BasePresenter;

/**
 * An in-app web page: extra "url" under the title in extra "title".
 */
public class WebViewActvity extends BaseActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActvity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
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
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(new WebViewBackClickListener(this));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
