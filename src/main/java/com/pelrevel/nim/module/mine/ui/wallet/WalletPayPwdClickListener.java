/*
 * Opens a new ChangePayPwdFragment on top of the wallet screen each time the pay-password view is
 * clicked.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

class WalletPayPwdClickListener implements View.OnClickListener {
  final WalletFragment fragment;

  WalletPayPwdClickListener(WalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.start(ChangePayPwdFragment.newInstance());
  }

}
