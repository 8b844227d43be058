/*
 * Binds FavoriteListFragment's top bar, list, error layout and empty layout by id. It routes the
 * retry button through a debouncing RetryClickListener into the fragment's onViewClicked. unbind
 * clears the same fields and detaches the listener. Each lookup throws when its id is missing, and
 * a binding can be unbound only once.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class FavoriteListFragment_ViewBinding implements Unbinder {
  private FavoriteListFragment target;

  private View retryView;

  @UiThread
  public FavoriteListFragment_ViewBinding(final FavoriteListFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    // The empty layout is bound as a plain View, so no type check is made on it.
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    retryView = view;
    view.setOnClickListener(new RetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mList = null;
    target.mLayoutError = null;
    target.mLayoutEmpty = null;

    // Removing the listener releases the references RetryClickListener holds to this binding and
    // the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
