/*
 * Pops the withdrawal screen off the fragment stack each time its back view is clicked.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

class WithdrawalBackClickListener implements View.OnClickListener {
  final WithdrawalFragment fragment;

  WithdrawalBackClickListener(WithdrawalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }

}
