/*
 * Binds the team card's views to the fragment's fields and routes the back and apply taps to
 * listeners that hold both the binding and the fragment. unbind undoes it in reverse: listeners
 * off, then fields nulled. It runs once per binding.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.nim.jdwl.R;

/**
 * Binds the team card's views; the back button and the apply button go to onViewClicked.
 */
public class GroupProfileFragment_ViewBinding implements Unbinder {
    private GroupProfileFragment target;

    @UiThread
    public GroupProfileFragment_ViewBinding(GroupProfileFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the ID is missing; the text names the field and method in
        // that error.
        target.mIvBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack.setOnClickListener(new GroupProfileBackClickListener(this, target));
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTeamId = Utils.findRequiredViewAsType(source, R.id.tv_team_id, "field 'mTvTeamId'", TextView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
        target.mBtnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'", Button.class);
        target.mBtnApply.setOnClickListener(new GroupProfileActionClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupProfileFragment target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed before the fields are cleared, while the views are still
        // reachable.
        target.mIvBack.setOnClickListener(null);
        target.mBtnApply.setOnClickListener(null);
        target.mIvBack = null;
        target.mTvName = null;
        target.mTvTeamId = null;
        target.mTvIntro = null;
        target.mBtnApply = null;
    }
}
