/*
 * Binds the fragment's top bar and grid views by id and clears them again when unbinding. The
 * constructor fails if a required view is missing or has the wrong type. After the first unbind,
 * target is null, so a second unbind throws instead of silently doing nothing.
 */
package com.pelrevel.nim.nim.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import android.support.annotation.CallSuper;

public class WatchPicAndVideoFragment_ViewBinding implements Unbinder {
  private WatchPicAndVideoFragment target;

  @UiThread
  public WatchPicAndVideoFragment_ViewBinding(WatchPicAndVideoFragment target, View source) {
    this.target = target;

    target.mTopBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mGrid = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGrid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchPicAndVideoFragment target = this.target;
    // target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mGrid = null;
  }
}
