/*
 * Connects ArticleFragment to its layout: the constructor looks up the top bar, tab layout, pager
 * and the three state panels into the fragment's fields and attaches ArticleRetryClickListener to
 * btn_retry, keeping that view in view2131296392. unbind clears the fields and the listener and
 * throws if called a second time. Any missing or mistyped view makes the constructor throw.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  private View view2131296392;

  @UiThread
  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    target.mTopBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mLayoutError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    view2131296392 = view;
    view.setOnClickListener(new ArticleRetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLayoutContent = null;
    target.mLayoutEmpty = null;
    target.mLayoutError = null;

    // The retry view is not one of the fragment's fields, so view2131296392 is the only reference
    // left for removing its listener.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
