/*
 * Click handler on WalletDetailFragment's filter control.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the ledger's filter drawer on the right.
 */
class WalletFilterClickListener implements View.OnClickListener {
  final WalletDetailFragment fragment;

  WalletFilterClickListener(WalletDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Gravity.END is the right edge in left-to-right layouts and the left edge in right-to-left
    // ones.
    fragment.mDrawerLayout.openDrawer(Gravity.END);
  }
}
