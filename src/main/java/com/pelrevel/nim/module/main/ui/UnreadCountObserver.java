package com.pelrevel.nim.module.main.ui;

import com.netease.nimlib.sdk.Observer;
import com.pelrevel.nim.helper.badge.UnreadBadgeManager;
import com.pelrevel.nim.helper.unread.UnreadManager;

class UnreadCountObserver implements Observer<Integer> {
    final MainFragment fragment;

    UnreadCountObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Integer count) {
        // 显示未读消息
        UnreadBadgeManager.getInstance().setCount(count);
        UnreadManager.getInstance().setUnreadCount(count);
    }
}
