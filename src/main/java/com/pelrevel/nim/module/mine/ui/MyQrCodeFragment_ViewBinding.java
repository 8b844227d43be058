/*
 * Binds MyQrCodeFragment's views by id when the constructor runs and clears them again in unbind.
 * The constructor looks up each of the six ids in the given source view and assigns the cast view
 * to the matching fragment field. unbind drops the fragment reference first and then nulls the
 * same fields, so a binding can be undone only once.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * ButterKnife binding for MyQrCodeFragment. All six views are required, so a layout missing any of
 * their ids fails when binding.
 */
public class MyQrCodeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null once unbind has run, which is what marks the binding as
     * cleared.
     */
    private MyQrCodeFragment target;

    @UiThread
    public MyQrCodeFragment_ViewBinding(MyQrCodeFragment target, View source) {
        this.target = target;

        // Each lookup passes a description of its field, which goes into the error when the id is
        // missing or the view has another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", RoundedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQrCodeFragment target = this.target;
        // A second unbind throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mIvPortrait = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mTvTip = null;
        target.mIvQrCode = null;
    }
}
