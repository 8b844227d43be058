/*
 * Binds the four views of FavoriteDetailFragment from its inflated layout and clears them again in
 * unbind. The view has no click handlers, so only fields are set and nulled. Each lookup throws
 * when its id is missing, which stops the fragment early with the missing field named in the
 * message.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class FavoriteDetailFragment_ViewBinding implements Unbinder {
  private FavoriteDetailFragment target;

  @UiThread
  public FavoriteDetailFragment_ViewBinding(FavoriteDetailFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteDetailFragment target = this.target;
    // Calling unbind twice throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvFrom = null;
    target.mIvPic = null;
    target.mTvContent = null;
  }
}
