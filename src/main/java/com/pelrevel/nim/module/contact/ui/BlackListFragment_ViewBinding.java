/*
 * Binds views by id for BlackListFragment. The constructor finds the back button, list and empty
 * layout in source, assigns them to the fragment's fields and hooks a BlackListClickListener to
 * the back button. unbind clears them again. findRequiredView throws when an id is missing, naming
 * the field in its message.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.nim.jdwl.R;

/**
 * Binds the blacklist's views and routes the back button to onViewClicked.
 */
public class BlackListFragment_ViewBinding implements Unbinder {
    private BlackListFragment target;

    @UiThread
    public BlackListFragment_ViewBinding(BlackListFragment target, View source) {
        this.target = target;
        target.mIvBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack.setOnClickListener(new BlackListClickListener(this, target));
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    }

    @CallSuper
    @Override
    public void unbind() {
        BlackListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The listener is removed before the field is cleared, so the view no longer refers back
        // to the fragment.
        target.mIvBack.setOnClickListener(null);
        target.mIvBack = null;
        target.mList = null;
        target.mLayoutEmpty = null;
    }
}
