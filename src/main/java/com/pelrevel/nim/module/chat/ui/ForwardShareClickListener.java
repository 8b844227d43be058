package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseMvpFragment;

/**
 * Shares a text (a subscription, an article). Row 0 gives type 1 (friends) and any other row type
 * 2 (teams).
 */
final class ForwardShareClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BaseMvpFragment host;
    final String text;

    ForwardShareClickListener(BaseMvpFragment host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int type = i == 0 ? 1 : 2;
        host.extraTransaction().setCustomAnimations(R.anim.form_bottom, R.anim.no_anim, R.anim.no_anim, R.anim.to_bottom)
                .start(ForwardFragment.newInstance(text, type));
    }
}
