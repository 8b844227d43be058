/*
 * Attaches a GameHistoryLotteryFragment to its layout. The constructor looks up the top bar, the
 * refresh layout, the three state panes and the list by id, stores them in the fragment's
 * package-private fields, then hooks listeners to the retry and refresh buttons. unbind reverses
 * this by clearing those fields and detaching the listeners.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class GameHistoryLotteryFragment_ViewBinding implements Unbinder {
  private GameHistoryLotteryFragment target;

  private View retryButton;

  private View refreshButton;

  @UiThread
  public GameHistoryLotteryFragment_ViewBinding(final GameHistoryLotteryFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw. The quoted description is
    // what that error reports.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    retryButton = view;
    view.setOnClickListener(new GameHistoryLotteryRetryClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    refreshButton = view;
    view.setOnClickListener(new GameHistoryLotteryRefreshClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHistoryLotteryFragment target = this.target;
    // Because target is cleared first, any later unbind call fails here instead of running on a
    // detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mRefreshLayout = null;
    target.mLayoutLoading = null;
    target.mLayoutError = null;
    target.mLayoutEmpty = null;
    target.mList = null;

    // Removing the listeners releases the references to this binding and the fragment that they
    // were built with.
    retryButton.setOnClickListener(null);
    retryButton = null;
    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
