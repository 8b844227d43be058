/*
 * Binds and releases the preview's pager field. The constructor looks up view_pager and fails if
 * it is absent or not a HackyViewPager, and unbind nulls it again.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.photoview.HackyViewPager;
import com.pelrevel.nim.jdwl.R;

public class ChoosePicDetailFragment_ViewBinding implements Unbinder {
  private ChoosePicDetailFragment target;

  @UiThread
  public ChoosePicDetailFragment_ViewBinding(ChoosePicDetailFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePicDetailFragment target = this.target;
    // Clearing target first makes a repeated unbind detectable, and that repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
