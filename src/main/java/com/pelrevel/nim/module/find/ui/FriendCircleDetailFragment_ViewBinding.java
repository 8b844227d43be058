/*
 * Connects FriendCircleDetailFragment's view fields to views in the inflated layout and routes
 * send-button clicks to onViewClicked, then undoes both on unbind. The constructor looks up each
 * id under source, casts it to the field's type and assigns it. unbind sets every field back to
 * null and removes the click listener. The fragment's null check on editTextBodyLl in its focus
 * handler depends on these fields being cleared here.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.widget.CollapsibleTextView;
import com.pelrevel.nim.widget.FavortListView;

public class FriendCircleDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which makes any second unbind throw.
     */
    private FriendCircleDetailFragment target;

    /**
     * Send button kept here so unbind can still remove its listener after the fragment's field has
     * been cleared.
     */
    private View sendIvView;

    @UiThread
    public FriendCircleDetailFragment_ViewBinding(final FriendCircleDetailFragment target, View source) {
        this.target = target;

        // Each lookup is required: an id missing from the layout, or a view of another type,
        // throws with the field name in the message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", CollapsibleTextView.class);
        target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
        target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", FrameLayout.class);
        target.iv_vertical_one = Utils.findRequiredViewAsType(source, R.id.iv_vertical_one, "field 'iv_vertical_one'", ImageView.class);
        target.iv_vertical_two = Utils.findRequiredViewAsType(source, R.id.iv_vertical_two, "field 'iv_vertical_two'", ImageView.class);
        target.iv_horizontal_one = Utils.findRequiredViewAsType(source, R.id.iv_horizontal_one, "field 'iv_horizontal_one'", ImageView.class);
        target.iv_horizontal_two = Utils.findRequiredViewAsType(source, R.id.iv_horizontal_two, "field 'iv_horizontal_two'", ImageView.class);
        target.rv_imgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rv_imgs'", RecyclerView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.iv_dialog = Utils.findRequiredViewAsType(source, R.id.iv_dialog, "field 'iv_dialog'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.favortListTv = Utils.findRequiredViewAsType(source, R.id.favortListTv, "field 'favortListTv'", FavortListView.class);
        target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rv_comments'", RecyclerView.class);
        target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
        target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
        View view;
        // sendIv is looked up once and serves both the field and the click binding, which is why
        // the message names both uses.
        view = Utils.findRequiredView(source, R.id.sendIv, "field 'sendIv' and method 'onViewClicked'");
        target.sendIv = Utils.castView(view, R.id.sendIv, "field 'sendIv'", ImageView.class);
        sendIvView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendCircleDetailFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.riv_header = null;
        target.tv_name = null;
        target.tvTest = null;
        target.fl_img = null;
        target.layout_one = null;
        target.iv_vertical_one = null;
        target.iv_vertical_two = null;
        target.iv_horizontal_one = null;
        target.iv_horizontal_two = null;
        target.rv_imgs = null;
        target.tv_time = null;
        target.tv_delete = null;
        target.iv_dialog = null;
        target.ll_bottom = null;
        target.favortListTv = null;
        target.rv_comments = null;
        target.editTextBodyLl = null;
        target.circleEt = null;
        target.sendIv = null;
        target.nested_scroll_view = null;

        // The listener is removed through the saved view because target.sendIv is already null at
        // this point.
        sendIvView.setOnClickListener(null);
        sendIvView = null;
    }
}
