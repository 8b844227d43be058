/*
 * ButterKnife binding for NoSettlementFragment. The constructor finds the refresh layout, the
 * three state panels and the list, assigns them to the fragment, and attaches debounced retry and
 * refresh listeners that lead into onViewClicked. unbind clears those fields and detaches the
 * listeners from the two button views held here.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.nim.jdwl.R;

public class NoSettlementFragment_ViewBinding implements Unbinder {

    private NoSettlementFragment target;

    /**
     * The button views are kept only so that unbind can remove their listeners.
     */
    private View retryButton;
    private View refreshButton;

    @UiThread
    public NoSettlementFragment_ViewBinding(NoSettlementFragment target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or has the wrong type, so the layout must
        // provide all five views.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
        target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_game_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        View view;
        // The description string names the bound method in the exception raised if the button is
        // missing.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        retryButton = view;
        view.setOnClickListener(new NoSettlementRetryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        refreshButton = view;
        view.setOnClickListener(new NoSettlementRefreshClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        NoSettlementFragment target = this.target;
        // The first unbind nulls target, so calling unbind again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mLayoutLoading = null;
        target.mLayoutError = null;
        target.mLayoutEmpty = null;
        target.mList = null;

        // Detaching the listeners drops their references to the fragment and to this binding.
        retryButton.setOnClickListener(null);
        retryButton = null;
        refreshButton.setOnClickListener(null);
        refreshButton = null;
    }

}
