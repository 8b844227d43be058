package com.pelrevel.nim.module.chat.ui;

import android.webkit.WebView;

import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseFragment;

/**
 * A team tab's page: the web page at argument "url".
 */
public class WebFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_tab_web;
    }

    @Override
    protected void initView() {
        ((WebView) getView()).loadUrl(getArguments().getString("url"));
    }
}
