/*
 * Blacklist screen. Its views must be bound by BlackListFragment_ViewBinding before initView runs,
 * because initView uses mList at once. load replaces the adapter data with the IM SDK's blacklist
 * and shows the empty layout when the list is empty. BlackListRemoveListener calls load again
 * after each removal.
 */
package com.pelrevel.nim.module.contact.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.contact.adapter.BlackListAdapter;

import lib.common.core.base.BaseFragment;

/**
 * The accounts on the user's blacklist, each with a button that takes it off.
 */
public class BlackListFragment extends BaseFragment {
    View mIvBack;
    RecyclerView mList;
    View mLayoutEmpty;
    /**
     * Read by BlackListRemoveListener to find the tapped account.
     */
    BlackListAdapter adapter;

    public static BlackListFragment newInstance() {
        return new BlackListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_black_list;
    }

    @Override
    protected void initView() {
        mList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BlackListAdapter();
        adapter.setOnItemChildClickListener(new BlackListRemoveListener(this));
        mList.setAdapter(adapter);
        load();
    }

    /** Reads the blacklist from the IM server. */
    final void load() {
        adapter.setNewData(NIMClient.getService(FriendService.class).getBlackList());
        // Checked after every load, so the empty layout shows or hides as the list changes.
        mLayoutEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the back button is routed here, so any call pops the screen.
     */
    public void onViewClicked(View view) {
        pop();
    }
}
