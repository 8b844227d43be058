/*
 * Runs when pay-password entry is complete. It closes the dialog, stores the password on the
 * fragment and disables the withdrawal button. It then submits at once if no image was picked, or
 * starts the image upload first.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.text.TextUtils;

import com.pelrevel.nim.dialog.PayPasswordDialog;

class WithdrawalPayPwdCallback implements PayPasswordDialog.OnInputListener {
  final WithdrawalFragment fragment;

  final PayPasswordDialog dialog;

  WithdrawalPayPwdCallback(WithdrawalFragment fragment, PayPasswordDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onInputFinish(String psw) {
    dialog.dismiss();
    fragment.payPassword = psw;
    fragment.btn_withdrawal.setEnabled(false);
    if (TextUtils.isEmpty(fragment.imagePath)) {
      // With no image path, the withdrawal goes out with a null image URL.
      fragment.submitWithdrawal(null);
    } else {
      // 1.上传图片
      fragment.mPresenter.uploadImage();
    }
  }

}
