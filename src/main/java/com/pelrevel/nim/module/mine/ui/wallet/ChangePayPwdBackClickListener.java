/*
 * Closes the pay-password change screen when its view is tapped, by popping the fragment it was
 * built with.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

class ChangePayPwdBackClickListener implements View.OnClickListener {
  final ChangePayPwdFragment fragment;

  ChangePayPwdBackClickListener(ChangePayPwdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }

}
