/*
 * Relays a tap on the target list to the fragment; only the row position goes on, so forwardTo
 * must map that index onto its own list.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tapped friend or team gets what is forwarded.
 */
class ForwardTargetClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ForwardFragment fragment;

    ForwardTargetClickListener(ForwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.forwardTo(position);
    }
}
