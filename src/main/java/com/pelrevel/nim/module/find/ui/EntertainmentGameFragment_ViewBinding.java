/*
 * Butter Knife view binding for EntertainmentGameFragment: the constructor looks up each required
 * view by id, assigns it to the fragment's fields and attaches click listeners to the submit,
 * rules and history views, and unbind undoes all of this. It must be built from the inflated
 * layout and unbound only once, since a second unbind throws.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class EntertainmentGameFragment_ViewBinding implements Unbinder {
  private EntertainmentGameFragment target;

  /**
   * Kept so that unbind can detach the listeners; the history view has no field on the fragment
   * and is held only here.
   */
  private View historyView;

  private View submitView;

  private View rulesView;

  @UiThread
  public EntertainmentGameFragment_ViewBinding(final EntertainmentGameFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // Each listener is given both this binding and the fragment.
    view.setOnClickListener(new EntertainmentSubmitClickListener(this, target));
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_round_no = Utils.findRequiredViewAsType(source, R.id.tv_round_no, "field 'tv_round_no'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tv_rules' and method 'onViewClicked'");
    target.tv_rules = Utils.castView(view, R.id.tv_rules, "field 'tv_rules'", ImageView.class);
    rulesView = view;
    view.setOnClickListener(new EntertainmentRulesClickListener(this, target));
    target.ll_game_num = Utils.findRequiredViewAsType(source, R.id.ll_game_num, "field 'll_game_num'", LinearLayout.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new EntertainmentHistoryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EntertainmentGameFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tv_submit = null;
    target.et_money = null;
    target.tv_round_no = null;
    target.tv_end = null;
    target.tv_rules = null;
    target.ll_game_num = null;
    target.rvGame = null;
    target.tv_time = null;

    // The listeners are cleared and the view references dropped, so nothing is left attached once
    // the binding is unbound.
    submitView.setOnClickListener(null);
    submitView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
