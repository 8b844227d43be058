/*
 * Opens ForwardFragment for a single message when a forward option is tapped, and reports back
 * through startForResult.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.nim.jdwl.R;
import lib.common.core.base.BaseMvpFragment;

final class ForwardMessageClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BaseMvpFragment host;
    final IMMessage message;
    final int index;

    ForwardMessageClickListener(BaseMvpFragment host, IMMessage message, int index) {
        this.host = host;
        this.message = message;
        this.index = index;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only position 0 yields type 1; all later positions share type 2.
        int type = i == 0 ? 1 : 2;
        // index is the request code: the host receives ForwardFragment's result tagged with it and
        // can match it to this message.
        host.extraTransaction().setCustomAnimations(R.anim.form_bottom, R.anim.no_anim, R.anim.no_anim, R.anim.to_bottom)
                .startForResult(ForwardFragment.newInstance(message, type), index);
    }
}
