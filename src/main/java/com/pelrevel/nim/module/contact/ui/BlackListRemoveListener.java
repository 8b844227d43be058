package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

/**
 * A row's remove button: takes the account off the blacklist and reads the list again.
 */
class BlackListRemoveListener implements BaseQuickAdapter.OnItemChildClickListener {
    final BlackListFragment fragment;

    BlackListRemoveListener(BlackListFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NIMClient.getService(FriendService.class).removeFromBlackList(fragment.adapter.getItem(position));
        fragment.showToast("已移出黑名单");
        fragment.load();
    }
}
