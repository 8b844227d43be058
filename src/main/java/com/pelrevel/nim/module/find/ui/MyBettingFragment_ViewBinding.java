/*
 * ButterKnife binding that finds the tab layout, pager and top bar in the inflated view and
 * assigns them to the fragment's fields; unbind clears them again.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class MyBettingFragment_ViewBinding implements Unbinder {

    private MyBettingFragment target;

    @UiThread
    public MyBettingFragment_ViewBinding(MyBettingFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or has another type, so the layout
        // must contain all three views.
        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBettingFragment target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
        target.topBar = null;
    }

}
