package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lib.common.core.base.BaseMvpFragment;

class CustomerItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchResultCallback outer;

    CustomerItemClickListener(SearchResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes customerResults. The adapter must therefore be built from that same
        // list, as SearchResultCallback does.
        outer.fragment.hideSoftInput();
        P2PChatFragment.showP2PFragment((BaseMvpFragment) outer.fragment.getPreFragment(),
                outer.fragment.customerResults.get(i).getUserId(), null);
    }
}
