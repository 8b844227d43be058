/*
 * Connects a WithdrawalFragment to its inflated layout. The constructor looks up each required
 * view under the source root, stores it in the fragment's matching field and gives the six
 * clickable views their own action objects; unbind later undoes all of this. A missing id or a
 * view of the wrong type makes construction throw, and the message names the field and method. A
 * second unbind throws instead of running again.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class WithdrawalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WithdrawalFragment target;

  /**
   * Clickable views are also kept in these fields, apart from the fragment's fields, so unbind can
   * still reach them to detach their listeners after the fragment fields are nulled.
   */
  private View viewLayoutWx;

  private View viewLayoutAli;

  private View viewLayoutBank;

  private View viewIvPic;

  private View viewIvDelPic;

  private View viewBtnWithdrawal;

  /**
   * Runs on the UI thread. Each clickable view is looked up, cast into the fragment field,
   * remembered for unbind and given an action built from this binding and the target.
   */
  @UiThread
  public WithdrawalFragment_ViewBinding(final WithdrawalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'mLayoutWx' and method 'onViewClicked'");
    // castView checks the type in a separate step, so the id placed on a view that is not a
    // LinearLayout fails here with the field name.
    target.mLayoutWx = Utils.castView(view, R.id.layout_wx, "field 'mLayoutWx'", LinearLayout.class);
    viewLayoutWx = view;
    // Each payment-option layout gets its own action instance, built from this binding and the
    // fragment.
    view.setOnClickListener(new WithdrawalWxClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layout_ali, "field 'mLayoutAli' and method 'onViewClicked'");
    target.mLayoutAli = Utils.castView(view, R.id.layout_ali, "field 'mLayoutAli'", LinearLayout.class);
    viewLayoutAli = view;
    view.setOnClickListener(new WithdrawalAliClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'mLayoutBank' and method 'onViewClicked'");
    target.mLayoutBank = Utils.castView(view, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
    viewLayoutBank = view;
    view.setOnClickListener(new WithdrawalBankClickAction(this, target));
    // Views that are only displayed or read are found and cast in one step and need neither a
    // listener nor a stored copy.
    target.mIvWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'mIvWx'", ImageView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    target.mIvAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'mIvAli'", ImageView.class);
    target.mTvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'mTvAli'", TextView.class);
    target.mIvBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIvBank'", ImageView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvAccountTip = Utils.findRequiredViewAsType(source, R.id.tv_account_tip, "field 'mTvAccountTip'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mLayoutBankName = Utils.findRequiredViewAsType(source, R.id.layout_bank_name, "field 'mLayoutBankName'", RelativeLayout.class);
    target.mEtSubBank = Utils.findRequiredViewAsType(source, R.id.et_sub_bank, "field 'mEtSubBank'", EditText.class);
    target.mLayoutSubBank = Utils.findRequiredViewAsType(source, R.id.layout_sub_bank, "field 'mLayoutSubBank'", RelativeLayout.class);
    // The picture and its delete icon are bound the same way as the payment layouts: a stored view
    // plus an action.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onViewClicked'");
    target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new WithdrawalPicClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_del_pic, "field 'mIvDelPic' and method 'onViewClicked'");
    target.mIvDelPic = Utils.castView(view, R.id.iv_del_pic, "field 'mIvDelPic'", ImageView.class);
    viewIvDelPic = view;
    view.setOnClickListener(new WithdrawalDelPicClickAction(this, target));
    target.mRbAmount1 = Utils.findRequiredViewAsType(source, R.id.rb_amount1, "field 'mRbAmount1'", RadioButton.class);
    target.mRbAmount2 = Utils.findRequiredViewAsType(source, R.id.rb_amount2, "field 'mRbAmount2'", RadioButton.class);
    target.mRbAmount3 = Utils.findRequiredViewAsType(source, R.id.rb_amount3, "field 'mRbAmount3'", RadioButton.class);
    // The submit button is bound last, and its fragment field keeps the underscore name.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btn_withdrawal' and method 'onViewClicked'");
    target.btn_withdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
    viewBtnWithdrawal = view;
    view.setOnClickListener(new WithdrawalSubmitClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method still
    // reaches the fragment.
    WithdrawalFragment target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view tree.
    target.mLayoutWx = null;
    target.mLayoutAli = null;
    target.mLayoutBank = null;
    target.mIvWx = null;
    target.mTvWx = null;
    target.mIvAli = null;
    target.mTvAli = null;
    target.mIvBank = null;
    target.mTvBank = null;
    target.mTopBar = null;
    target.mTvBalance = null;
    target.mEtAmount = null;
    target.mRg = null;
    target.mEtName = null;
    target.mTvAccountTip = null;
    target.mEtAccount = null;
    target.mEtBankName = null;
    target.mLayoutBankName = null;
    target.mEtSubBank = null;
    target.mLayoutSubBank = null;
    target.mIvPic = null;
    target.mIvDelPic = null;
    target.mRbAmount1 = null;
    target.mRbAmount2 = null;
    target.mRbAmount3 = null;
    target.btn_withdrawal = null;

    // Listeners are removed from the remembered views so the action objects, which hold the
    // fragment, can no longer be reached from those views.
    viewLayoutWx.setOnClickListener(null);
    viewLayoutWx = null;
    viewLayoutAli.setOnClickListener(null);
    viewLayoutAli = null;
    viewLayoutBank.setOnClickListener(null);
    viewLayoutBank = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewIvDelPic.setOnClickListener(null);
    viewIvDelPic = null;
    viewBtnWithdrawal.setOnClickListener(null);
    viewBtnWithdrawal = null;
  }
}
