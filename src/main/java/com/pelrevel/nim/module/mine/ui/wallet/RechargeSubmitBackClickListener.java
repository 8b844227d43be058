/*
 * Leaves the recharge submission screen by popping its fragment on each click of the view it is
 * set on.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

class RechargeSubmitBackClickListener implements View.OnClickListener {
  final RechargeSubmitFragment fragment;

  RechargeSubmitBackClickListener(RechargeSubmitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }

}
