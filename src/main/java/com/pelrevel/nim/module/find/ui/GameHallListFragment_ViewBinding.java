/*
 * Connects a GameHallListFragment to its inflated layout. The constructor fills the fragment's
 * view fields from the source view by id and puts click listeners on the retry and refresh
 * buttons, and unbind undoes all of it. The fields it writes must stay package-private in the
 * fragment so this class can assign them.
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

public class GameHallListFragment_ViewBinding implements Unbinder {
  private GameHallListFragment target;

  private View retryButton;

  private View refreshButton;

  @UiThread
  public GameHallListFragment_ViewBinding(final GameHallListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong type. The quoted
    // text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    retryButton = view;
    view.setOnClickListener(new GameHallRetryClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    refreshButton = view;
    view.setOnClickListener(new GameHallRefreshClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHallListFragment target = this.target;
    // A second unbind finds target null and throws, so callers must make only one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mRefreshLayout = null;
    target.mLayoutLoading = null;
    target.mLayoutError = null;
    target.mLayoutEmpty = null;
    target.mList = null;

    // The button references are kept only so their listeners can be detached here. This drops the
    // buttons' references to listeners that hold this binding and the fragment.
    retryButton.setOnClickListener(null);
    retryButton = null;
    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
