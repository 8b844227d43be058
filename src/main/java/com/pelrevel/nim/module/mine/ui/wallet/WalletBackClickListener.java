/*
 * Pops the wallet fragment off the stack when its back view is clicked.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

class WalletBackClickListener implements View.OnClickListener {
  final WalletFragment fragment;

  WalletBackClickListener(WalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }

}
