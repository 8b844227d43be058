package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

/**
 * Back action for the coin ledger: pops the fragment off the stack.
 */
class WalletDetailBackClickListener implements View.OnClickListener {
  final WalletDetailFragment fragment;

  WalletDetailBackClickListener(WalletDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }
}
