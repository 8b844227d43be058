/*
 * Finds InviteFragment's five views and stores them on its fields, then attaches
 * InviteCodeLongClickListener to the code text. The poster, WeChat and QQ buttons each get their
 * own InviteDebouncingClickListener, leading to onViewClicked. Each required lookup throws if the
 * view is missing, naming the field or method. unbind can run once: it removes the long-press
 * listener, nulls the fields and removes the button listeners.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

/**
 * Binds InviteFragment's views, the long press on the code and the three buttons; unbind undoes
 * both.
 */
public class InviteFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which is how a second unbind is detected.
     */
    private InviteFragment target;

    /**
     * The three buttons are kept only here so unbind can remove their listeners; the fragment has
     * no fields for them.
     */
    private View[] buttons;

    @UiThread
    public InviteFragment_ViewBinding(InviteFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
        target.mTvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'mTvInviteDesc'", TextView.class);
        target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
        // Set after mTvInviteCode is found, since the listener goes on that view.
        target.mTvInviteCode.setOnLongClickListener(new InviteCodeLongClickListener(target));
        buttons = new View[]{
                Utils.findRequiredView(source, R.id.btn_poster, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'")};
        // Each button gets its own listener instance, all pointing at the same fragment.
        for (View button : buttons) {
            button.setOnClickListener(new InviteDebouncingClickListener(this, target));
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFragment target = this.target;
        // Unbinding twice is refused rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must come before mTvInviteCode is nulled, since the view is reached through that field.
        target.mTvInviteCode.setOnLongClickListener(null);
        target.mTopBar = null;
        target.mTvInviteCode = null;
        target.mTvInviteCount = null;
        target.mTvInviteDesc = null;
        target.mIvPoster = null;

        for (View button : buttons) {
            button.setOnClickListener(null);
        }
        // The array is dropped after its listeners are removed, so it holds no views past unbind.
        buttons = null;
    }
}
