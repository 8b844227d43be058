/*
 * Connects the views of a TeamDedicatedCustomerFragment layout to the fragment's fields, and sends
 * clicks on two of those views to the fragment's onViewClicked. The constructor looks up seven
 * views by id and installs the two click listeners. unbind() undoes all of it. The binding holds
 * the target and the two clickable views between the two calls, so unbind() can clear the
 * listeners it installed.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class TeamDedicatedCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value means the bindings are already
   * released, and a second unbind() call then throws.
   */
  private TeamDedicatedCustomerFragment target;

  /**
   * Kept only so unbind() can remove the click listener from this view. rlAddView below serves the
   * same purpose for the other clickable view.
   */
  private View layoutAddTeamCustomerView;

  private View rlAddView;

  @UiThread
  public TeamDedicatedCustomerFragment_ViewBinding(final TeamDedicatedCustomerFragment target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    // One lookup serves both the field and the click handler. Utils.findRequiredView throws if the
    // id is missing from the layout, and the quoted text names what needed it in that error.
    view = Utils.findRequiredView(source, R.id.layout_add_team_customer, "field 'layout_add_team_customer' and method 'onViewClicked'");
    target.layout_add_team_customer = Utils.castView(view, R.id.layout_add_team_customer, "field 'layout_add_team_customer'", LinearLayout.class);
    layoutAddTeamCustomerView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks. The add-team-customer
    // row and the add view both call the same onViewClicked, which tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rl_add' and method 'onViewClicked'");
    target.rl_add = Utils.castView(view, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDedicatedCustomerFragment target = this.target;
    // The target is read into a local and the field cleared first, so a repeated unbind() hits
    // this check instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mList = null;
    target.tv_show = null;
    target.tv_add = null;
    target.layout_add_team_customer = null;
    target.iv_right = null;
    target.rl_add = null;

    // Detaching the listeners drops the references that the anonymous listeners hold to the target
    // fragment.
    layoutAddTeamCustomerView.setOnClickListener(null);
    layoutAddTeamCustomerView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
