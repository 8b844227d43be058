/*
 * Binds SelectSexFragment's top bar and list by id into its package-visible fields; a missing or
 * wrongly typed view fails at bind time. unbind clears the same fields and detaches the target.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectSexFragment_ViewBinding implements Unbinder {
    private SelectSexFragment target;

    @UiThread
    public SelectSexFragment_ViewBinding(SelectSexFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSexFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mList = null;
    }
}
