/*
 * Connects ArticleDetailFragment to its inflated layout: the constructor looks up four views into
 * the fragment's fields and attaches a click listener object to each of five clickable views, and
 * unbind reverses both. layout_share is both a field and a click target. Each listener gets both
 * this binding and the fragment.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelrevel.nim.jdwl.R;

public class ArticleDetailFragment_ViewBinding implements Unbinder {
  private ArticleDetailFragment target;

  private View view2131296861;

  private View view2131296787;

  private View view2131296851;

  private View view2131296789;

  private View view2131296778;

  /**
   * Each required lookup throws if its id is missing from source or the view has the wrong type,
   * so the layout must contain every one of these views.
   */
  @UiThread
  public ArticleDetailFragment_ViewBinding(final ArticleDetailFragment target, View source) {
    this.target = target;

    target.mLayoutWeb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'mLayoutWeb'", LinearLayout.class);
    target.tv_complaints = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_complaints, "field 'tv_complaints'", TextView.class);
    View view;
    // layout_share is found once, stored in the fragment field and also kept in view2131296861 so
    // unbind can remove its listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_share, "field 'layout_share' and method 'onViewClicked'");
    target.layout_share = butterknife.internal.Utils.castView(view, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new ArticleDetailShareClickListener(this, target));
    target.tv_share = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131296787 = view;
    view.setOnClickListener(new ArticleDetailBackClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_refresh, "method 'onViewClicked'");
    view2131296851 = view;
    view.setOnClickListener(new ArticleDetailRefreshClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_close, "method 'onViewClicked'");
    view2131296789 = view;
    view.setOnClickListener(new ArticleDetailCloseClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_complains, "method 'onViewClicked'");
    view2131296778 = view;
    view.setOnClickListener(new ArticleDetailComplaintsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields and detaches all five listeners, so neither the fragment
    // nor the listeners keep the views after unbinding.
    target.mLayoutWeb = null;
    target.tv_complaints = null;
    target.layout_share = null;
    target.tv_share = null;

    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
  }
}
