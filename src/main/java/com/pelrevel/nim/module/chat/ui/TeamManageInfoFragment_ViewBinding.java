/*
 * Wires a team-management fragment's fields to views in an inflated layout and attaches click
 * listeners to eight of its rows. The constructor looks up each view by resource id, stores it in
 * the fragment's field, and keeps its own reference to every clickable view. unbind must run at
 * most once after construction. It clears the fragment's fields and detaches the listeners, so
 * after that the fragment holds no references into the layout.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.library.widget.UISwitchButton;
import com.pelrevel.nim.jdwl.R;

public class TeamManageInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind call uses that null to
   * detect repeated use.
   */
  private TeamManageInfoFragment target;

  /**
   * The clickable rows are kept here as well as in the fragment, because unbind has already nulled
   * the fragment fields by the time it removes the listeners.
   */
  private View teamInfoChangeView;

  private View authenticationView;

  private View screenCountView;

  private View tabSetView;

  private View customerTeamView;

  private View urlTeamView;

  private View inviteView;

  private View inviteeAuthenView;

  /**
   * Must run on the UI thread after the layout is inflated, since it reads views out of source.
   * Any missing id makes ButterKnife's Utils throw with the given description text, so layout and
   * binding have to stay in step.
   */
  @UiThread
  public TeamManageInfoFragment_ViewBinding(final TeamManageInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    // Clickable rows take two steps. findRequiredView fetches the plain View, castView checks its
    // type against the field, and the same View is then stored for unbind and given a listener
    // built from this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.team_info_change, "field 'team_info_change' and method 'onViewClicked'");
    target.team_info_change = Utils.castView(view, R.id.team_info_change, "field 'team_info_change'", RelativeLayout.class);
    teamInfoChangeView = view;
    view.setOnClickListener(new TeamInfoChangeClick(this, target));
    target.layout_mute = Utils.findRequiredViewAsType(source, R.id.layout_mute, "field 'layout_mute'", RelativeLayout.class);
    target.mSwitchMute = Utils.findRequiredViewAsType(source, R.id.switch_mute, "field 'mSwitchMute'", UISwitchButton.class);
    target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'mLayoutAll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.layout_authentication, "field 'layout_authentication' and method 'onViewClicked'");
    target.layout_authentication = Utils.castView(view, R.id.layout_authentication, "field 'layout_authentication'", RelativeLayout.class);
    authenticationView = view;
    view.setOnClickListener(new AuthenticationClick(this, target));
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'mTvAuthentication'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    target.mTvInviteeAuthen = Utils.findRequiredViewAsType(source, R.id.tv_invitee_authen, "field 'mTvInviteeAuthen'", TextView.class);
    target.switch_url = Utils.findRequiredViewAsType(source, R.id.switch_url, "field 'switch_url'", UISwitchButton.class);
    target.switch_mute_state = Utils.findRequiredViewAsType(source, R.id.switch_mute_state, "field 'switch_mute_state'", UISwitchButton.class);
    view = Utils.findRequiredView(source, R.id.layout_screen_count, "field 'layout_screen_count' and method 'onViewClicked'");
    target.layout_screen_count = Utils.castView(view, R.id.layout_screen_count, "field 'layout_screen_count'", RelativeLayout.class);
    screenCountView = view;
    view.setOnClickListener(new ScreenCountClick(this, target));
    target.layout_screen_status = Utils.findRequiredViewAsType(source, R.id.layout_screen_status, "field 'layout_screen_status'", RelativeLayout.class);
    target.switch_screen = Utils.findRequiredViewAsType(source, R.id.switch_screen, "field 'switch_screen'", UISwitchButton.class);
    target.tv_screen_count = Utils.findRequiredViewAsType(source, R.id.tv_screen_count, "field 'tv_screen_count'", TextView.class);
    target.layout_team_tab = Utils.findRequiredViewAsType(source, R.id.layout_team_tab, "field 'layout_team_tab'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_set, "field 'layout_tab_set' and method 'onViewClicked'");
    target.layout_tab_set = Utils.castView(view, R.id.layout_tab_set, "field 'layout_tab_set'", RelativeLayout.class);
    tabSetView = view;
    view.setOnClickListener(new TabSetClick(this, target));
    target.switch_tab = Utils.findRequiredViewAsType(source, R.id.switch_tab, "field 'switch_tab'", UISwitchButton.class);
    target.tv_tab_content = Utils.findRequiredViewAsType(source, R.id.tv_tab_content, "field 'tv_tab_content'", TextView.class);
    target.tv_customer_count = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tv_customer_count'", TextView.class);
    target.tv_url_team = Utils.findRequiredViewAsType(source, R.id.tv_url_team, "field 'tv_url_team'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_customer_team, "field 'layout_customer_team' and method 'onViewClicked'");
    target.layout_customer_team = Utils.castView(view, R.id.layout_customer_team, "field 'layout_customer_team'", RelativeLayout.class);
    customerTeamView = view;
    view.setOnClickListener(new CustomerTeamClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_url_team, "field 'layout_url_team' and method 'onViewClicked'");
    target.layout_url_team = Utils.castView(view, R.id.layout_url_team, "field 'layout_url_team'", RelativeLayout.class);
    urlTeamView = view;
    view.setOnClickListener(new UrlTeamClick(this, target));
    // The invite and invitee-authentication rows get listeners but no fragment field, so only the
    // private references here track them. The texts next to them are bound separately as mTvInvite
    // and mTvInviteeAuthen.
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'onViewClicked'");
    inviteView = view;
    view.setOnClickListener(new InviteClick(this, target));
    view = Utils.findRequiredView(source, R.id.layout_invitee_authen, "method 'onViewClicked'");
    inviteeAuthenView = view;
    view.setOnClickListener(new InviteeAuthenClick(this, target));
  }

  /**
   * Copies target to a local before clearing the field, so the fields below can still be nulled
   * through it. A second call finds null and throws IllegalStateException rather than failing
   * silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamManageInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.team_info_change = null;
    target.layout_mute = null;
    target.mSwitchMute = null;
    target.mLayoutAll = null;
    target.layout_authentication = null;
    target.mTvAuthentication = null;
    target.mTvInvite = null;
    target.mTvInviteeAuthen = null;
    target.switch_url = null;
    target.switch_mute_state = null;
    target.layout_screen_count = null;
    target.layout_screen_status = null;
    target.switch_screen = null;
    target.tv_screen_count = null;
    target.layout_team_tab = null;
    target.layout_tab_set = null;
    target.switch_tab = null;
    target.tv_tab_content = null;
    target.tv_customer_count = null;
    target.tv_url_team = null;
    target.layout_customer_team = null;
    target.layout_url_team = null;

    // Removing each listener drops the view's reference to a listener object built with the
    // fragment, and the view reference itself is released right after.
    teamInfoChangeView.setOnClickListener(null);
    teamInfoChangeView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    screenCountView.setOnClickListener(null);
    screenCountView = null;
    tabSetView.setOnClickListener(null);
    tabSetView = null;
    customerTeamView.setOnClickListener(null);
    customerTeamView = null;
    urlTeamView.setOnClickListener(null);
    urlTeamView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    inviteeAuthenView.setOnClickListener(null);
    inviteeAuthenView = null;
  }
}
