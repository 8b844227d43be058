/*
 * Copies the label of whichever preset amount button becomes checked into the recharge amount
 * field. If the field has focus, it then moves the cursor to the end of the new text.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.widget.RadioGroup;

import com.pelrevel.nim.jdwl.R;

class RechargeAmountCheckListener implements RadioGroup.OnCheckedChangeListener {
  final RechargeFragment fragment;

  RechargeAmountCheckListener(RechargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The watcher matched the typed amount to a preset: the text and cursor stay as typed.
    if (fragment.checkingTypedAmount) {
      return;
    }
    // Clearing the group reports -1 and falls to default, so the field keeps its text; the
    // isChecked test skips a button that is reported but is not actually checked.
    switch (checkedId) {
      case R.id.rb_amount1:
        if (fragment.mRbAmount1.isChecked()) {
          // setText fires the amount watcher, which finds this same label and checks this button
          // again.
          fragment.mEtAmount.setText(fragment.mRbAmount1.getText().toString());
        }
        break;
      case R.id.rb_amount2:
        if (fragment.mRbAmount2.isChecked()) {
          fragment.mEtAmount.setText(fragment.mRbAmount2.getText().toString());
        }
        break;
      case R.id.rb_amount3:
        if (fragment.mRbAmount3.isChecked()) {
          fragment.mEtAmount.setText(fragment.mRbAmount3.getText().toString());
        }
        break;
      default:
        break;
    }
    // For example, picking a preset labelled 100 puts the cursor at index 3, after the last digit.
    if (fragment.mEtAmount.isFocused()) {
      fragment.mEtAmount.setSelection(fragment.mEtAmount.getText().toString().length());
    }
  }

}
