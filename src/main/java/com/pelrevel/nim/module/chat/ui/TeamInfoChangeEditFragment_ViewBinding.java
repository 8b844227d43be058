/*
 * Attaches the three views of the team-info edit layout to TeamInfoChangeEditFragment's fields:
 * the top bar, the introduction field, and the name field, which has the id et_team_name. No click
 * listeners are set. unbind() nulls the three fields and throws if it runs a second time, because
 * the target reference is cleared on the first call.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class TeamInfoChangeEditFragment_ViewBinding implements Unbinder {
  private TeamInfoChangeEditFragment target;

  @UiThread
  public TeamInfoChangeEditFragment_ViewBinding(TeamInfoChangeEditFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.et_content_introduce = Utils.findRequiredViewAsType(source, R.id.et_content_introduce, "field 'et_content_introduce'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoChangeEditFragment target = this.target;
    // The null target marks that unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.et_content_introduce = null;
    target.editText = null;
  }
}
