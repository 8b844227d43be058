/*
 * Binds NoticeFragment's layout. The constructor looks up each required view by id, stores it in
 * the fragment's fields and attaches click listeners to the retry and refresh buttons. unbind
 * reverses this once, clearing the fields and detaching the listeners so the views no longer refer
 * to the fragment.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.nim.jdwl.R;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    /**
     * The two button views are kept only so that unbind can detach their listeners.
     */
    private View viewRetry;
    private View viewRefresh;

    @UiThread
    public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
        target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        viewRetry = view;
        view.setOnClickListener(new NoticeRetryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        viewRefresh = view;
        view.setOnClickListener(new NoticeRefreshClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeFragment target = this.target;
        // target is cleared before anything else, so a second unbind throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mLayoutLoading = null;
        target.mLayoutError = null;
        target.mLayoutEmpty = null;
        target.mList = null;

        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
    }
}
