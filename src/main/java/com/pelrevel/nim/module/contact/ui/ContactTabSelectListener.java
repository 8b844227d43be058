/*
 * Switches the contacts tab's two child fragments when a tab is picked; other tab events are
 * ignored.
 */
package com.pelrevel.nim.module.contact.ui;

import com.pelrevel.library.widget.TabSegment;

/**
 * Shows the friends (0) or the customers (1) tab.
 */
class ContactTabSelectListener implements TabSegment.OnTabSelectedListener {
    final ContactNewFragment fragment;

    ContactTabSelectListener(ContactNewFragment target) {
        this.fragment = target;
    }

    @Override
    public void onTabSelected(int index) {
        // Any index other than 0 shows the customers.
        if (index == 0) {
            // The first argument is shown, the second hidden.
            fragment.showHideFragment(fragment.contactFragment, fragment.customerListFragment);
        } else {
            fragment.showHideFragment(fragment.customerListFragment, fragment.contactFragment);
        }
    }

    @Override
    public void onTabUnselected(int index) {
    }

    @Override
    public void onTabReselected(int index) {
    }

    @Override
    public void onDoubleTap(int index) {
    }
}
