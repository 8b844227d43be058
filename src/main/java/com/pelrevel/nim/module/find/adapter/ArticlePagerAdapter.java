/*
 * Serves a fixed list of fragments to a ViewPager; page order and count come straight from that
 * list.
 */
package com.pelrevel.nim.module.find.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per article type, each an ArticleListFragment.
 */
public class ArticlePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ArticlePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held by reference, so changing it requires notifying the adapter.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The page at position n is the nth fragment in the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
