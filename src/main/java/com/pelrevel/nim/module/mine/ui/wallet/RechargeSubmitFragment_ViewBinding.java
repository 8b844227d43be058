/*
 * Wires the recharge screen's layout into RechargeSubmitFragment. The constructor looks up each
 * view by id and stores it in the fragment's fields, then attaches a click listener to each of the
 * seven tappable views and keeps its own reference to them. unbind reverses this: it clears the
 * fragment's fields, detaches the listeners and drops the stored views. The constructor must run
 * on the UI thread once the layout is inflated, and unbind may run only once per binding.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class RechargeSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private RechargeSubmitFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after it has
   * nulled target.mIvAdd.
   */
  private View viewIvAdd;

  private View viewIvDel;

  /**
   * The button views from here on have no matching fragment field, so these references are the
   * only way unbind can reach them.
   */
  private View viewBtnSavePic;

  private View viewBtnCp1;

  private View viewBtnCp2;

  private View viewBtnCp3;

  private View viewBtnSubmit;

  @UiThread
  public RechargeSubmitFragment_ViewBinding(final RechargeSubmitFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an exception naming the given field or method when the id is
    // absent from source or the view has another type, so a layout change fails here rather than
    // as a later null.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'mIvQrCode'", ImageView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'mTvRechargeAmount'", TextView.class);
    target.mLayoutQrcode = Utils.findRequiredViewAsType(source, R.id.layout_qrcode, "field 'mLayoutQrcode'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mLayoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
    target.mTvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'mTvAccountType'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewIvAdd = view;
    // Every listener is handed both the binding and the fragment.
    view.setOnClickListener(new RechargeAddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onViewClicked'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new RechargeDelClickListener(this, target));
    target.mTvAllTip = Utils.findRequiredViewAsType(source, R.id.tv_all_tip, "field 'mTvAllTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_pic, "method 'onViewClicked'");
    viewBtnSavePic = view;
    view.setOnClickListener(new RechargeSavePicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cp1, "method 'onViewClicked'");
    viewBtnCp1 = view;
    view.setOnClickListener(new RechargeCopyNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cp2, "method 'onViewClicked'");
    viewBtnCp2 = view;
    view.setOnClickListener(new RechargeCopyAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cp3, "method 'onViewClicked'");
    viewBtnCp3 = view;
    view.setOnClickListener(new RechargeCopyBankClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new RechargeSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSubmitFragment target = this.target;
    // A second call fails here because the first call nulled target, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding no longer points at the fragment.
    this.target = null;

    // Nulling the fragment's view fields lets it let go of the old view tree while the fragment
    // itself stays alive.
    target.mTopBar = null;
    target.mIvQrCode = null;
    target.mTvAmount = null;
    target.mTvRechargeAmount = null;
    target.mLayoutQrcode = null;
    target.mTvName = null;
    target.mTvAccount = null;
    target.mTvBank = null;
    target.mLayoutBank = null;
    target.mTvAccountType = null;
    target.mEtAccount = null;
    target.mIvAdd = null;
    target.mIvDel = null;
    target.mTvAllTip = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls back into the fragment.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewBtnSavePic.setOnClickListener(null);
    viewBtnSavePic = null;
    viewBtnCp1.setOnClickListener(null);
    viewBtnCp1 = null;
    viewBtnCp2.setOnClickListener(null);
    viewBtnCp2 = null;
    viewBtnCp3.setOnClickListener(null);
    viewBtnCp3 = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
