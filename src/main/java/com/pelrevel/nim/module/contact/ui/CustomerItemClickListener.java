/*
 * Opens a one-to-one chat with the customer tapped in CustomerListFragment's list, and shows a
 * toast instead when the tapped customer is the current account.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.module.chat.ui.P2PChatFragment;
import com.pelrevel.nim.util.AccountHelper;

import lib.common.core.base.BaseMvpFragment;

class CustomerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CustomerListFragment fragment;

    CustomerItemClickListener(CustomerListFragment target) {
        fragment = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (fragment.customerList != null && fragment.customerList.size() > 0) {
            if (!fragment.customerList.get(position).getUserId().equals(AccountHelper.getAccount())) {
                // The chat is started from the list fragment's grandparent, so a tap does nothing
                // when the list is not nested two fragments deep.
                if(fragment.getParentFragment()!=null&&fragment.getParentFragment().getParentFragment()!=null)
                    P2PChatFragment.showP2PFragment((BaseMvpFragment) (fragment.getParentFragment()
                        .getParentFragment()), fragment.customerList.get(position).getUserId(), null);
            } else {
                fragment.showToast("不能给自己发消息");
            }
        }
    }
}
