/*
 * Pull-to-refresh hook for WalletDetailFragment's PtrFrameLayout; PtrDefaultHandler supplies the
 * default check on whether a refresh may start.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh of the ledger: loads the first page again.
 */
class WalletRefreshListener extends PtrDefaultHandler {
  final WalletDetailFragment fragment;

  WalletRefreshListener(WalletDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    // 0 reloads from the first page; WalletLoadMoreListener passes 1 for the next page.
    fragment.loadData(0);
  }
}
