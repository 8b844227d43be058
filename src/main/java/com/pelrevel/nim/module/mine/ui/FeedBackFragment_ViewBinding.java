/*
 * Finds FeedBackFragment's four views in source and stores them on its fields, then gives
 * btn_submit a FeedBackClickListener. Each required lookup throws if the view is missing, naming
 * the field or method in the message. unbind can run once: it clears the fields and removes the
 * submit listener.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

/**
 * Binds FeedBackFragment's views and its submit button's click handler; unbind releases them.
 */
public class FeedBackFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which is how a second unbind is detected.
     */
    private FeedBackFragment target;

    /**
     * Kept so unbind can remove its listener; the fragment has no field for this button.
     */
    private View submitView;

    @UiThread
    public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
        target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
        target.mEdContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'mEdContact'", EditText.class);
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new FeedBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackFragment target = this.target;
        // Unbinding twice is refused rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mRgType = null;
        target.mEdContent = null;
        target.mEdContact = null;
        // Removing the listener drops its reference to the fragment held by the button.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
