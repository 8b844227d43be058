package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

/**
 * Back action for the set-pay-password screen: pops the fragment off the stack.
 */
class SetPayPwdBackClickListener implements View.OnClickListener {
  final SetPayPwdFragment fragment;

  SetPayPwdBackClickListener(SetPayPwdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }
}
