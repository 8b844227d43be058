/*
 * Binds the member-card fragment's fields to views in its inflated layout and attaches listeners
 * to four clickable views: the mute row, the remove button, the nickname row and the identity row.
 * The constructor fills the fragment's fields and keeps its own references to the clickable views.
 * unbind reverses both and may be called once.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class TeamMemberInfoFragment_ViewBinding implements Unbinder {
  private TeamMemberInfoFragment target;

  /**
   * Private references to the clickable views, because the nickname and identity rows have no
   * fragment field and unbind needs all four.
   */
  private View layoutMuteView;

  private View removeButtonView;

  private View nickNameView;

  private View identityView;

  /**
   * Runs on the UI thread with the inflated layout. A missing id throws from Utils with the
   * description text, and a wrong widget type fails in castView or findRequiredViewAsType.
   */
  @UiThread
  public TeamMemberInfoFragment_ViewBinding(final TeamMemberInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    // The divider lines are bound as plain View, so no type cast applies.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    view = Utils.findRequiredView(source, R.id.layout_mute, "field 'mLayoutMute' and method 'onViewClicked'");
    target.mLayoutMute = Utils.castView(view, R.id.layout_mute, "field 'mLayoutMute'", RelativeLayout.class);
    layoutMuteView = view;
    view.setOnClickListener(new MuteClick(this, target));
    target.mTvMuteState = Utils.findRequiredViewAsType(source, R.id.tv_mute_state, "field 'mTvMuteState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove' and method 'onViewClicked'");
    target.mBtnRemove = Utils.castView(view, R.id.btn_remove, "field 'mBtnRemove'", Button.class);
    removeButtonView = view;
    view.setOnClickListener(new RemoveClick(this, target));
    // These rows are bound only for their listeners; the fragment reaches their click handling
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_nick_name, "method 'onViewClicked'");
    nickNameView = view;
    view.setOnClickListener(new NickNameClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_identity, "method 'onViewClicked'");
    identityView = view;
    view.setOnClickListener(new IdentityClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mIvPortrait = null;
    target.mTvName = null;
    target.mTvAccount = null;
    target.mTvNickName = null;
    target.mTvIdentity = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLayoutMute = null;
    target.mTvMuteState = null;
    target.mBtnRemove = null;

    layoutMuteView.setOnClickListener(null);
    layoutMuteView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    identityView.setOnClickListener(null);
    identityView = null;
  }
}
