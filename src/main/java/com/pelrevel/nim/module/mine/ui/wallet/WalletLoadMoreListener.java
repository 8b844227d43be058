/*
 * BaseQuickAdapter calls this when the ledger list is scrolled to its end.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Loads the ledger's next page.
 */
class WalletLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  final WalletDetailFragment fragment;

  WalletLoadMoreListener(WalletDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreRequested() {
    // Argument 1 asks for the next page, while WalletRefreshListener passes 0 to start over.
    fragment.loadData(1);
  }
}
