/*
 * The base binding runs first; then the title and back views are looked up as required views, and
 * back and more each get their own debounced handler.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelrevel.nim.jdwl.R;

/**
 * Binds P2PChatFragment's title and back button on top of the base chat bindings; unbind undoes
 * both.
 */
public class P2PChatFragment_ViewBinding extends BaseChatFragment_ViewBinding {
    private P2PChatFragment target;

    private View backView;

    @UiThread
    public P2PChatFragment_ViewBinding(P2PChatFragment target, View source) {
        super(target, source);
        this.target = target;
        // A required lookup throws with the quoted description if the id is missing from the
        // layout or has the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new P2PBackClickListener(this, target));
        // mIvMore is not looked up here, so the base constructor must already have set it.
        target.mIvMore.setOnClickListener(new P2PBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        P2PChatFragment target = this.target;
        // A second unbind finds target null and throws; the base bindings are undone last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        backView.setOnClickListener(null);
        backView = null;
        target.mIvMore.setOnClickListener(null);
        super.unbind();
    }
}
