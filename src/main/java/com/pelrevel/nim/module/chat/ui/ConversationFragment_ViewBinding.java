package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.nim.jdwl.R;

public class ConversationFragment_ViewBinding implements Unbinder {

  private ConversationFragment target;

  private View editView;
  private View moreView;

  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target,
      View source) {
    this.target = target;

    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.tv_msg_status = Utils.findRequiredViewAsType(source, R.id.tv_msg_status, "field 'tv_msg_status'", TextView.class);

    editView = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    editView.setOnClickListener(new EditClickListener(this,target));

    moreView = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    moreView.setOnClickListener(new ConversationMoreClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTitle = null;
    target.mList = null;
    target.tv_msg_status = null;

    editView.setOnClickListener(null);
    editView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
