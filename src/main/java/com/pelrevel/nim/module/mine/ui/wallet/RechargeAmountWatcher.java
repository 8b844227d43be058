/*
 * Keeps the preset buttons in step with the typed recharge amount. After each edit it compares the
 * whole text with the three button labels in order, checks the first exact match and otherwise
 * clears the group.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrevel.nim.jdwl.R;

class RechargeAmountWatcher implements TextWatcher {
  final RechargeFragment fragment;

  RechargeAmountWatcher(RechargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Matching is exact string equality, so 100.0, or 100 followed by a space, does not select a
    // button labelled 100; text that matches no label clears the group.
    String amount = fragment.mEtAmount.getText().toString();
    if (amount.equals(fragment.mRbAmount1.getText().toString())) {
      fragment.mRg.check(R.id.rb_amount1);
    } else if (amount.equals(fragment.mRbAmount2.getText().toString())) {
      fragment.mRg.check(R.id.rb_amount2);
    } else if (amount.equals(fragment.mRbAmount3.getText().toString())) {
      fragment.mRg.check(R.id.rb_amount3);
    } else {
      fragment.mRg.clearCheck();
    }
  }

}
