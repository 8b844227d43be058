/*
 * Connects SubscriptionInfoFragment to its layout: the constructor looks up six views by id,
 * stores them in the fragment's fields and attaches click listeners to two of them, and unbind
 * undoes all of this. The constructor needs the inflated layout, and unbind may run only once.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.library.widget.aplhawidget.AlphaImageButton;
import com.pelrevel.nim.jdwl.R;

/**
 * Binds the views and routes clicks on btn_operation and iv_more to onViewClicked. operationButton
 * and moreButton are kept so that unbind can detach those listeners.
 */
public class SubscriptionInfoFragment_ViewBinding implements Unbinder {
    private SubscriptionInfoFragment target;
    private View operationButton;
    private View moreButton;

    @UiThread
    public SubscriptionInfoFragment_ViewBinding(final SubscriptionInfoFragment target, View source) {
        this.target = target;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", RoundedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        // One local variable serves both clickable views: each is fetched untyped, cast into its
        // field, kept for unbind and given its listener.
        View view;
        // The description names both the field and onViewClicked, and it appears in the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_operation, "field 'mBtnOperation' and method 'onViewClicked'");
        target.mBtnOperation = Utils.castView(view, R.id.btn_operation, "field 'mBtnOperation'", Button.class);
        operationButton = view;
        view.setOnClickListener(new OperationClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", AlphaImageButton.class);
        moreButton = view;
        view.setOnClickListener(new MoreClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        SubscriptionInfoFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTopBar = null;
        target.mIvPortrait = null;
        target.mTvName = null;
        target.mTvDes = null;
        target.mBtnOperation = null;
        target.mIvMore = null;
        // Detaching the listeners keeps clicks from reaching a fragment whose view fields are now
        // null.
        operationButton.setOnClickListener(null);
        operationButton = null;
        moreButton.setOnClickListener(null);
        moreButton = null;
    }
}
