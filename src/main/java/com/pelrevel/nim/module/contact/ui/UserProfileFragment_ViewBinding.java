/*
 * Wires UserProfileFragment to its layout. The constructor looks up fourteen views and stores them
 * in the fragment's fields. It then gives the alias row and the add, delete and chat buttons a
 * listener that calls onViewClicked. unbind undoes this exactly once: it removes those listeners
 * and nulls every view field, so the fragment keeps no views afterwards.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.library.widget.UISwitchButton;
import com.pelrevel.nim.jdwl.R;

/**
 * Binds the profile's views and routes the alias row and the three buttons to onViewClicked.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind sees the null and throws.
     */
    private UserProfileFragment target;
    /**
     * The four views that get click listeners, kept so unbind can remove exactly those.
     */
    private View[] clickable;

    /**
     * Runs on the UI thread, with source as the inflated root. Every lookup below is required, so
     * a layout without one of these ids fails here, not later.
     */
    @UiThread
    public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws at once, naming the quoted field, when the id is missing
        // from source or the view is not of the given class.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", RoundedImageView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mSwitchNotice = Utils.findRequiredViewAsType(source, R.id.switch_notice, "field 'mSwitchNotice'", UISwitchButton.class);
        target.mSwitchBlack = Utils.findRequiredViewAsType(source, R.id.switch_black, "field 'mSwitchBlack'", UISwitchButton.class);
        target.mLayoutAlias = Utils.findRequiredViewAsType(source, R.id.layout_alias, "field 'mLayoutAlias'", RelativeLayout.class);
        target.mLayoutBlack = Utils.findRequiredViewAsType(source, R.id.layout_black, "field 'mLayoutBlack'", RelativeLayout.class);
        target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'mLayoutNotice'", RelativeLayout.class);
        target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'mBtnDel'", Button.class);
        target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", Button.class);
        // Kept as a plain View, so a view of any type with this id is accepted.
        target.mLayoutOther = Utils.findRequiredView(source, R.id.layout_other, "field 'mLayoutOther'");
        target.mBtnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'mBtnChat'", Button.class);
        // Each view gets its own listener, and all of them forward to the same fragment. The
        // debounce in DebouncingOnClickListener drops a click that follows another before its
        // posted re-enable has run.
        clickable = new View[]{target.mLayoutAlias, target.mBtnAdd, target.mBtnDel, target.mBtnChat};
        for (View view : clickable) {
            view.setOnClickListener(new UserProfileClickListener(target));
        }
    }

    /**
     * Subclasses that override unbind must call this one.
     */
    @CallSuper
    @Override
    public void unbind() {
        UserProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated call fails at the check above
        // instead of touching fields that are already null.
        this.target = null;
        // This loop needs clickable, so the array is cleared only after it.
        for (View view : clickable) {
            view.setOnClickListener(null);
        }
        clickable = null;
        // From here on, every view field set in the constructor is nulled, in the same order.
        target.mTopBar = null;
        target.mIvPortrait = null;
        target.mTvAccount = null;
        target.mTvName = null;
        target.mTvNickName = null;
        target.mSwitchNotice = null;
        target.mSwitchBlack = null;
        target.mLayoutAlias = null;
        target.mLayoutBlack = null;
        target.mLayoutNotice = null;
        target.mBtnDel = null;
        target.mBtnAdd = null;
        target.mLayoutOther = null;
        target.mBtnChat = null;
    }
}
