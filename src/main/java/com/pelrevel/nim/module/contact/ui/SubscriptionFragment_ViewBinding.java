/*
 * Fills the three views that SubscriptionFragment declares with @BindView by looking each one up
 * by id in the given root view, and unbind clears them again.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.nim.jdwl.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
    private SubscriptionFragment target;

    @UiThread
    public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
        this.target = target;
        // The required lookups throw when the id is absent from the layout or the view has the
        // wrong type, rather than leaving a null field.
        target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_subscripe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SubscriptionFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLayoutEmpty = null;
        target.mList = null;
        target.mSwipeLayout = null;
    }
}
