/*
 * Opens ForwardFragment for a list of items with a title when a forward option is tapped, and
 * waits for its result.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.jdwl.R;
import lib.common.core.base.BaseMvpFragment;

import java.util.ArrayList;

final class ForwardListClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BaseMvpFragment host;
    final ArrayList list;
    final int index;
    final String title;

    /**
     * The constructor takes title before index, unlike the field order; callers must pass
     * arguments in this order.
     */
    ForwardListClickListener(BaseMvpFragment host, ArrayList list, String title, int index) {
        this.host = host;
        this.list = list;
        this.title = title;
        this.index = index;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position 0 becomes type 1 and every other position becomes type 2.
        int type = i == 0 ? 1 : 2;
        // index is passed as the request code of startForResult, so the host can tell which
        // forward request a returned result belongs to.
        host.extraTransaction().setCustomAnimations(R.anim.form_bottom, R.anim.no_anim, R.anim.no_anim, R.anim.to_bottom)
                .startForResult(ForwardFragment.newInstance(list, type, title), index);
    }
}
