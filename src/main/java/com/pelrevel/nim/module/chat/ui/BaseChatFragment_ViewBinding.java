/*
 * Binds mIvMore from the inflated view into the chat fragment, and clears it again on unbind.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.nim.jdwl.R;

/**
 * Binds the views every chat screen has; the screens' own bindings extend it.
 */
public class BaseChatFragment_ViewBinding implements Unbinder {
    private BaseChatFragment target;

    @UiThread
    public BaseChatFragment_ViewBinding(BaseChatFragment target, View source) {
        this.target = target;
        // Throws if iv_more is missing or is not an ImageView, so a layout without it fails at
        // bind time.
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseChatFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the field stops the fragment from holding the view after it is torn down.
        target.mIvMore = null;
    }
}
