/*
 * Binds ComplaintsFragment's top bar, three text fields, picture list and two labels by id when
 * constructed, and clears them again in unbind. Each required lookup throws if the id is missing
 * from the layout. Clicks on the submit button go through ComplaintsSubmitClickListener.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class ComplaintsFragment_ViewBinding implements Unbinder {
  private ComplaintsFragment target;

  private View submitView;

  @UiThread
  public ComplaintsFragment_ViewBinding(final ComplaintsFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'",
        TopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'etContent'",
        EditText.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.ed_url, "field 'etUrl'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'etPhone'", EditText.class);
    target.mListPic = Utils.findRequiredViewAsType(source, R.id.list_pic, "field 'mListPic'",
        RecyclerView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView.setOnClickListener(new ComplaintsSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.etContent = null;
    target.etUrl = null;
    target.etPhone = null;
    target.mListPic = null;
    target.mTvTip = null;
    target.mTvNum = null;

    // Detaching the listener means the button no longer holds a listener built around this binding
    // and its fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
