/*
 * Writes the label of the checked preset button into the withdrawal amount field. When the field
 * has focus, it also moves the cursor to the end of the new text.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.widget.RadioGroup;

import com.pelrevel.nim.jdwl.R;

class WithdrawalAmountCheckListener implements RadioGroup.OnCheckedChangeListener {
  final WithdrawalFragment fragment;

  WithdrawalAmountCheckListener(WithdrawalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // A cleared group reports -1 and falls to default, so typed text stays; unlike the recharge
    // listener there is no guard flag, and setText here always fires the amount watcher again.
    switch (checkedId) {
      case R.id.rb_amount1:
        if (fragment.mRbAmount1.isChecked()) {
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
    if (fragment.mEtAmount.isFocused()) {
      // For example, a preset labelled 50 puts the cursor at index 2.
      fragment.mEtAmount.setSelection(fragment.mEtAmount.getText().toString().length());
    }
  }

}
