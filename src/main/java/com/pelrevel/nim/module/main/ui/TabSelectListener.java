package com.pelrevel.nim.module.main.ui;

import com.pelrevel.library.widget.TabSegment;

class TabSelectListener implements TabSegment.OnTabSelectedListener {
    final MainFragment fragment;

    TabSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int index) {
        fragment.showHideFragment(fragment.mFragments[index], fragment.mFragments[fragment.mCurrentIndex]);
        fragment.mCurrentIndex = index;
        fragment.refreshTab(false, index);
    }

    @Override
    public void onTabReselected(int index) {

    }

    @Override
    public void onDoubleTap(int index) {

    }

    @Override
    public void onTabUnselected(int index) {
        fragment.mCurrentIndex = index;
    }
}
