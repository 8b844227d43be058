/*
 * Connects WalletFragment to its inflated layout. It assigns the top bar and balance text fields,
 * then attaches a click action to each of the four tiles. Each tile view is kept in a field so
 * unbind can detach its listener and drop every reference.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  private View viewRecharge;

  private View viewWithdrawal;

  private View viewDetail;

  private View viewMall;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife throws when the id is missing or the
    // view is of the wrong type, so a layout without these views fails at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // The same local is reused for each tile, but each tile is also stored in its own field,
    // because unbind needs all four.
    view = Utils.findRequiredView(source, R.id.layout_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    view.setOnClickListener(new WalletRechargeClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layout_withdrawal, "method 'onViewClicked'");
    viewWithdrawal = view;
    view.setOnClickListener(new WalletWithdrawalClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layout_detail, "method 'onViewClicked'");
    viewDetail = view;
    view.setOnClickListener(new WalletDetailEntryClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layout_mall, "method 'onViewClicked'");
    viewMall = view;
    view.setOnClickListener(new WalletMallClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // Nulling target before clearing makes a second unbind call fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvBalance = null;

    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewMall.setOnClickListener(null);
    viewMall = null;
  }
}
