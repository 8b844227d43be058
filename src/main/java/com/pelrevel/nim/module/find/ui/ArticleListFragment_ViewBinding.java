/*
 * Connects ArticleListFragment to its layout: the constructor looks up the list, refresh layout
 * and the loading, error and empty panels into the fragment's fields and attaches
 * ArticleListRetryClickListener to btn_retry. unbind nulls those fields, detaches the listener and
 * throws on a second call. A missing or mistyped view makes the constructor throw.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.nim.jdwl.R;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  private View view2131296392;

  @UiThread
  public ArticleListFragment_ViewBinding(final ArticleListFragment target, View source) {
    this.target = target;

    target.mList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mLayoutLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mLayoutError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    target.mLayoutEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    View view;
    // The description string names the method the view is bound for and appears in the exception
    // if the view is missing.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    view2131296392 = view;
    view.setOnClickListener(new ArticleListRetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefreshLayout = null;
    target.mLayoutLoading = null;
    target.mLayoutError = null;
    target.mLayoutEmpty = null;

    // btn_retry is not a fragment field, so view2131296392 is the only reference for removing its
    // listener.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
  }
