/*
 * A static text page: fills the shared activity_text_page layout's title and content from string
 * resources.
 */
package com.pelrevel.nim.nim.ui;

import android.widget.TextView;

import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseActivity;
import lib.common.core.base.BasePresenter;

/**
 * The help page the consent dialog links to.
 */
public class UserHelpActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.consent_user_help);
        ((TextView) findViewById(R.id.tv_page_content)).setText(R.string.user_help_content);
    }
}
