/*
 * Butter Knife binding for SetFragment: the constructor finds the top bar, list and logout button
 * in the inflated view, failing if any is absent, and routes logout clicks through
 * SetFragmentClickListener. unbind clears those fields and the click listener, and it may be
 * called only once, since a second call throws.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class SetFragment_ViewBinding implements Unbinder {
  private SetFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View logoutView;

  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new SetFragmentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mList = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
