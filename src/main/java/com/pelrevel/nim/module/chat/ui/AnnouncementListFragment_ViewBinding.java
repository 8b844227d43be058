/*
 * Looks up AnnouncementListFragment's top bar, list, state layouts and empty-state views by id,
 * assigns them to its fields and wires the retry button. Every lookup is required, so a layout
 * lacking any of these ids fails inside the constructor. unbind() clears each field and the retry
 * listener and may run only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class AnnouncementListFragment_ViewBinding implements Unbinder {
  private AnnouncementListFragment target;

  /**
   * The retry button has no field on the fragment, so this reference is the only way unbind() can
   * reach it to remove its listener.
   */
  private View btnRetryView;

  @UiThread
  public AnnouncementListFragment_ViewBinding(final AnnouncementListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
    // Found as a plain View, since only its click matters; the message names the method this
    // lookup serves.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    btnRetryView = view;
    view.setOnClickListener(new AnnouncementRetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() stops at the check above instead
    // of clearing the fields twice.
    this.target = null;

    target.mTopBar = null;
    target.mList = null;
    target.mLayoutError = null;
    target.mLayoutEmpty = null;
    target.mLayoutContent = null;
    target.mIvEmpty = null;
    target.mTvEmptyTip = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
