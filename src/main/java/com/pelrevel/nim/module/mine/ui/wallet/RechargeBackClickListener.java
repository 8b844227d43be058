/*
 * Returns from the recharge screen by popping its fragment whenever the attached view is clicked.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

class RechargeBackClickListener implements View.OnClickListener {
  final RechargeFragment fragment;

  RechargeBackClickListener(RechargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }

}
