/*
 * Binds TimeRedFragment's layout views to the fragment's fields and wires its click listeners. The
 * constructor finds each view by id under source. Every lookup is required, so a missing id or a
 * view of the wrong type throws at bind time, and the field name appears in the message. The
 * iv_btn and iv_back views get debounced listeners that both end in onViewClicked. unbind() undoes
 * the field bindings and the listeners once, and a second call throws.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.widget.AutoRecyclerView;

public class TimeRedFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind(); null afterwards marks the bindings as cleared.
     */
    private TimeRedFragment target;

    /**
     * These two views are kept so unbind() can detach their listeners; the fragment has no field
     * for the back view.
     */
    private View ivBtnView;
    private View ivBackView;

    /**
     * Runs on the UI thread, with source as the root whose subtree holds every id below.
     */
    @UiThread
    public TimeRedFragment_ViewBinding(final TimeRedFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class, naming the field in the message.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", AutoRecyclerView.class);
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
        target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mLayoutTime'", ConstraintLayout.class);
        target.mLayoutHour = Utils.findRequiredViewAsType(source, R.id.layout_hour, "field 'mLayoutHour'", LinearLayout.class);
        target.mLayoutHourMore = Utils.findRequiredViewAsType(source, R.id.layout_hour_more, "field 'mLayoutHourMore'", LinearLayout.class);
        target.mTvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'mTvHour1'", TextView.class);
        target.mTvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour2, "field 'mTvHour2'", TextView.class);
        target.mTvHourMore1 = Utils.findRequiredViewAsType(source, R.id.tv_hour_more1, "field 'mTvHourMore1'", TextView.class);
        target.mTvHourMore2 = Utils.findRequiredViewAsType(source, R.id.tv_hour_more2, "field 'mTvHourMore2'", TextView.class);
        target.mTvHourMore3 = Utils.findRequiredViewAsType(source, R.id.tv_hour_more3, "field 'mTvHourMore3'", TextView.class);
        target.mTvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'mTvMinute1'", TextView.class);
        target.mTvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'mTvMinute2'", TextView.class);
        target.mTvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second1, "field 'mTvSecond1'", TextView.class);
        target.mTvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second2, "field 'mTvSecond2'", TextView.class);
        target.mIvHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'mIvHot'", ImageView.class);
        // iv_btn needs both a typed field and a listener, so it is found once as a plain View,
        // then cast, and the same view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_btn, "field 'mIvBtn' and method 'onViewClicked'");
        target.mIvBtn = Utils.castView(view, R.id.iv_btn, "field 'mIvBtn'", ImageView.class);
        ivBtnView = view;
        // The listener holds both the binding and the fragment until unbind removes it from the
        // view.
        view.setOnClickListener(new TimeRedDebouncingClickListener(this, target));
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'mTvRule'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);

        // iv_back is bound only for its click listener; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new TimeRedBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeRedFragment target = this.target;
        // A second call finds target already null and throws, so unbind must be called once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated call fails at once even if this
        // one throws further down.
        this.target = null;

        // Nulling every field drops the fragment's references to the views of this layout.
        target.mScrollView = null;
        target.mList = null;
        target.mLayoutLoading = null;
        target.mLayoutError = null;
        target.mLayoutEmpty = null;
        target.mLayoutTime = null;
        target.mLayoutHour = null;
        target.mLayoutHourMore = null;
        target.mTvHour1 = null;
        target.mTvHour2 = null;
        target.mTvHourMore1 = null;
        target.mTvHourMore2 = null;
        target.mTvHourMore3 = null;
        target.mTvMinute1 = null;
        target.mTvMinute2 = null;
        target.mTvSecond1 = null;
        target.mTvSecond2 = null;
        target.mIvHot = null;
        target.mIvBtn = null;
        target.mTvRule = null;
        target.tv_money = null;

        // Removing the listeners ends the link from each view through its listener to the
        // fragment, and then the stored views are released.
        ivBtnView.setOnClickListener(null);
        ivBtnView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
