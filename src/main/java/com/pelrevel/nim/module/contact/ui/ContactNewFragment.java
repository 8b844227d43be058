/*
 * Holds the contacts tab: a two-tab bar that switches between the friends list and the customers
 * list, both child fragments in one container. refresh hands the friends list to a task posted on
 * the main thread after the IM login.
 */
package com.pelrevel.nim.module.contact.ui;

import android.os.Handler;
import android.os.Looper;

import com.pelrevel.library.widget.TabSegment;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseFragment;

/**
 * The contacts tab: friends (ContactFragment) and customers (CustomerListFragment) under two tabs.
 */
public class ContactNewFragment extends BaseFragment {
    ContactFragment contactFragment;
    CustomerListFragment customerListFragment;

    public static ContactNewFragment newInstance() {
        return new ContactNewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_new;
    }

    @Override
    protected void initView() {
        // The child fragments are kept across view re-creation, so they are added only once.
        if (contactFragment == null) {
            contactFragment = new ContactFragment();
            customerListFragment = new CustomerListFragment();
            // commitNow makes both children exist before the tabs select one; the customers list
            // starts hidden, so the friends show first.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_contact, contactFragment)
                    .add(R.id.fl_contact, customerListFragment)
                    .hide(customerListFragment)
                    .commitNow();
        }
        TabSegment tabs = getView().findViewById(R.id.tab_contact);
        // Tab 0 is friends and tab 1 customers, the indexes ContactTabSelectListener goes by.
        tabs.addTab("好友", 0);
        tabs.addTab("客户", 0);
        tabs.addOnTabSelectedListener(new ContactTabSelectListener(this));
        tabs.selectTab(0);
    }

    /** After the IM login: reloads the friends once the login's sync is done. */
    public void refresh() {
        if (contactFragment != null) {
            // Posted on the main looper, so the task runs on the UI thread whatever thread calls
            // refresh.
            new Handler(Looper.getMainLooper()).post(new ContactLoginSyncTask(new ContactFragmentHolder(contactFragment)));
        }
    }
}
