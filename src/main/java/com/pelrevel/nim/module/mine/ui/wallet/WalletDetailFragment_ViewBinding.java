/*
 * Attaches WalletDetailFragment to its layout. Nine views are stored in the fragment's fields, and
 * click listeners go on the two date fields, the reset and sure buttons, and the refresh and retry
 * buttons. Views that get listeners are also kept here so unbind can detach them after it has
 * cleared the fragment's fields. A binding is released once; a second unbind throws.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class WalletDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what rejects a second unbind.
   */
  private WalletDetailFragment target;

  /**
   * Each stored view holds a listener that refers to the fragment, and is kept so unbind can reach
   * it.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  /**
   * The four buttons have no fragment field; these references are the only handle unbind has on
   * them.
   */
  private View viewBtnReset;

  private View viewBtnSure;

  private View viewBtnRefresh;

  private View viewBtnRetry;

  @UiThread
  public WalletDetailFragment_ViewBinding(final WalletDetailFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type fails here with an exception naming the field, so the
    // layout must define every id used in this constructor.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    // Each date field is both a field and a click target: it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new StartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new EndTimeClickListener(this, target));
    target.mListType = Utils.findRequiredViewAsType(source, R.id.list_type, "field 'mListType'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    // The remaining buttons are bound by id only, for their click handlers.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    viewBtnReset = view;
    view.setOnClickListener(new WalletResetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new WalletSureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewBtnRefresh = view;
    view.setOnClickListener(new WalletRefreshClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    viewBtnRetry = view;
    view.setOnClickListener(new WalletRetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailFragment target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views while it stays alive.
    target.mTopBar = null;
    target.mList = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mListType = null;
    target.mDrawerLayout = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;
    target.mLayoutError = null;

    // Each listener is detached before its reference is cleared.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
