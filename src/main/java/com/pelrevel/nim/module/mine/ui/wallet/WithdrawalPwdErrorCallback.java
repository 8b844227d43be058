/*
 * Handles the wrong-password dialog's actions. Retry starts the withdrawal attempt again, back
 * closes the dialog, and the customer option posts a BUS_CUSTOMER event and returns to
 * MainFragment.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import com.pelrevel.nim.dialog.WrongPayPwdDialog;
import com.pelrevel.nim.dialog.TipDialog;
import com.pelrevel.nim.module.main.ui.MainFragment;

class WithdrawalPwdErrorCallback implements TipDialog.OnActionListener {
  final WithdrawalFragment fragment;

  final WrongPayPwdDialog dialog;

  WithdrawalPwdErrorCallback(WithdrawalFragment fragment, WrongPayPwdDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onAction(TipDialog.Action action) {
    if (action == TipDialog.Action.RETRY) {
      // The dialog is left open on retry; only BACK dismisses it here.
      fragment.attemptWithdrawal();
    } else if (action == TipDialog.Action.BACK) {
      dialog.dismiss();
    } else if (action == TipDialog.Action.CUSTOMER) {
      lib.common.core.event.EventBus.getInstance().post("", "BUS_CUSTOMER");
      // false keeps MainFragment itself on the stack while the fragments above it are popped; any
      // other action does nothing.
      fragment.popTo(MainFragment.class, false);
    }
  }

}
