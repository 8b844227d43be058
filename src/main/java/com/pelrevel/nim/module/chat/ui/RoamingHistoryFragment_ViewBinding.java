/*
 * Binds the four views of RoamingHistoryFragment's layout into its fields by id and clears them
 * again in unbind. Each lookup throws when the id is missing or the view has another type, naming
 * the field in the message.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class RoamingHistoryFragment_ViewBinding implements Unbinder {
  private RoamingHistoryFragment target;

  @UiThread
  public RoamingHistoryFragment_ViewBinding(RoamingHistoryFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'mLayoutAll'", LinearLayout.class);
    target.mMessageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'mMessageListView'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.message_activity_list_view_container, "field 'rootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamingHistoryFragment target = this.target;
    // A second unbind call throws, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mLayoutAll = null;
    target.mMessageListView = null;
    target.rootView = null;
  }
}
