/*
 * Opens a one-to-one chat with the tapped customer from search results, hiding the soft keyboard
 * first.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lib.common.core.base.BaseMvpFragment;

class CustomerItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchResultCallback callback;

    CustomerItemClickListener(SearchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        callback.fragment.hideSoftInput();
        // Position i indexes customerResults, which SearchResultCallback assigns together with the
        // adapter built from the same list, so positions line up. The host from getPreFragment()
        // must be a BaseMvpFragment or the cast throws.
        P2PChatFragment.showP2PFragment((BaseMvpFragment) callback.fragment.getPreFragment(),
                callback.fragment.customerResults.get(i).getUserId(), null);
    }
}
