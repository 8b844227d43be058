/*
 * Looks up AnnouncementDetailFragment's views by id in the inflated layout, assigns them to its
 * fields and wires the edit button's click; unbind() reverses this. Every lookup is required, so a
 * layout missing any of these ids fails while the constructor runs. unbind() may run only once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class AnnouncementDetailFragment_ViewBinding implements Unbinder {
  private AnnouncementDetailFragment target;

  /**
   * Kept so that unbind() can still remove the click listener after the fragment's field has been
   * cleared.
   */
  private View btnEditView;

  @UiThread
  public AnnouncementDetailFragment_ViewBinding(final AnnouncementDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    // One lookup serves both the mBtnEdit field and the click wiring, so the button is found only
    // once.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new AnnouncementEditClickListener(this, target));
    target.view_null = Utils.findRequiredView(source, R.id.view_null, "field 'view_null'");
    target.view_null_top = Utils.findRequiredView(source, R.id.view_null_top, "field 'view_null_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mList = null;
    target.mBtnEdit = null;
    target.view_null = null;
    target.view_null_top = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
