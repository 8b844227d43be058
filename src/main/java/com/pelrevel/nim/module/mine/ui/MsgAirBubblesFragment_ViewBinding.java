/*
 * Points the top bar, banner and bubble-grid fields of MsgAirBubblesFragment at their views in the
 * given layout, and releases all three again in unbind.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

/**
 * summary 消息气泡页面
 */

public class MsgAirBubblesFragment_ViewBinding implements Unbinder {
    private MsgAirBubblesFragment target;

    @UiThread
    public MsgAirBubblesFragment_ViewBinding(MsgAirBubblesFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type, so a layout change fails at bind time and not later.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.banner_msg = Utils.findRequiredViewAsType(source, R.id.banner_msg, "field 'banner_msg'", BGABanner.class);
        target.rv_msg_bubbles = Utils.findRequiredViewAsType(source, R.id.rv_msg_bubbles, "field 'rv_msg_bubbles'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgAirBubblesFragment target = this.target;
        // A second unbind on the same instance throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.banner_msg = null;
        target.rv_msg_bubbles = null;
    }
}
