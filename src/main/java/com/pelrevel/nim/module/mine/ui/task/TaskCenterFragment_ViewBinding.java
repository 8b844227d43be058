/*
 * Fills TaskCenterFragment's view fields from its layout in the constructor and clears them in
 * unbind. This class assigns those fields directly from the same package, so the fields need at
 * least package visibility.
 */
package com.pelrevel.nim.module.mine.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrevel.library.widget.CommonRefreshLayout;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.widget.ScrollTextView;
import com.pelrevel.nim.widget.ScrollTextViewRed;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the annotated views of TaskCenterFragment; it has no click bindings.
 */
public class TaskCenterFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that null is how a second unbind is detected.
     */
    private TaskCenterFragment target;

    /**
     * Runs on the UI thread; source is the inflated root that holds every id below.
     */
    @UiThread
    public TaskCenterFragment_ViewBinding(TaskCenterFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the named
        // class; the quoted field name goes into that message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", ScrollTextView.class);
        target.marqueeTextred = Utils.findRequiredViewAsType(source, R.id.marqueeTextred, "field 'marqueeTextred'", ScrollTextViewRed.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
        target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        target.tv_center_content = Utils.findRequiredViewAsType(source, R.id.tv_center_content, "field 'tv_center_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCenterFragment target = this.target;
        if (target == null) {
            // Unbinding twice is an error, not a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a later unbind fails even though the lines below have
        // already run.
        this.target = null;
        target.topBar = null;
        target.marqueeText = null;
        target.marqueeTextred = null;
        target.mRefreshLayout = null;
        target.mLayoutLoading = null;
        target.mLayoutError = null;
        target.mLayoutEmpty = null;
        target.mList = null;
        target.ll_list = null;
        target.tv_center_content = null;
    }
}
