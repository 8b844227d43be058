/*
 * Fills RechargeFragment's view fields from the inflated layout, one resource id per field. A
 * required id that is missing or has the wrong type makes the lookup fail at once. The four
 * tappable views are stored here as well, so that unbind can detach their click listeners. Call
 * the constructor once per view; call unbind once when the views go away.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

/**
 * Keeps the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * The view objects that received click listeners, kept so that unbind can remove those
   * listeners.
   */
  private View viewLayoutWx;

  private View viewLayoutAli;

  private View viewLayoutBank;

  private View viewTvOther;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mRbAmount1 = Utils.findRequiredViewAsType(source, R.id.rb_amount1, "field 'mRbAmount1'", RadioButton.class);
    target.mRbAmount2 = Utils.findRequiredViewAsType(source, R.id.rb_amount2, "field 'mRbAmount2'", RadioButton.class);
    target.mRbAmount3 = Utils.findRequiredViewAsType(source, R.id.rb_amount3, "field 'mRbAmount3'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mIvWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'mIvWx'", ImageView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    target.mIvAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'mIvAli'", ImageView.class);
    target.mTvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'mTvAli'", TextView.class);
    target.mIvBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIvBank'", ImageView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    // The view is looked up once, then cast for the field. The same object is stored and gets the
    // listener, so the field and the click target are always one view.
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'mLayoutWx' and method 'onViewClicked'");
    target.mLayoutWx = Utils.castView(view, R.id.layout_wx, "field 'mLayoutWx'", LinearLayout.class);
    viewLayoutWx = view;
    // Each click listener gets both this binding and the fragment.
    view.setOnClickListener(new RechargeWxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_ali, "field 'mLayoutAli' and method 'onViewClicked'");
    target.mLayoutAli = Utils.castView(view, R.id.layout_ali, "field 'mLayoutAli'", LinearLayout.class);
    viewLayoutAli = view;
    view.setOnClickListener(new RechargeAliClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'mLayoutBank' and method 'onViewClicked'");
    target.mLayoutBank = Utils.castView(view, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
    viewLayoutBank = view;
    view.setOnClickListener(new RechargeBankClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onViewClicked'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new RechargeOtherClickListener(this, target));
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings already count as released while they are being
    // torn down.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after they are destroyed.
    target.mTopBar = null;
    target.mEtAmount = null;
    target.mRbAmount1 = null;
    target.mRbAmount2 = null;
    target.mRbAmount3 = null;
    target.mRg = null;
    target.mIvWx = null;
    target.mTvWx = null;
    target.mIvAli = null;
    target.mTvAli = null;
    target.mIvBank = null;
    target.mTvBank = null;
    target.mLayoutWx = null;
    target.mLayoutAli = null;
    target.mLayoutBank = null;
    target.mTvOther = null;
    target.mList = null;

    // Listeners are removed as well, because the views themselves may outlive this binding.
    viewLayoutWx.setOnClickListener(null);
    viewLayoutWx = null;
    viewLayoutAli.setOnClickListener(null);
    viewLayoutAli = null;
    viewLayoutBank.setOnClickListener(null);
    viewLayoutBank = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
  }
}
